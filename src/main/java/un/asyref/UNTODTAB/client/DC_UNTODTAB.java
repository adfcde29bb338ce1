/*
 * Declares a client document type that adds nothing to ClientDocument.
 */
package un.asyref.UNTODTAB.client;

import so.kernel.client.ClientDocument;

public class DC_UNTODTAB extends ClientDocument {

}
