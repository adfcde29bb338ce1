/*
 * Declares a client document type that adds no members to ClientDocument.
 */
package un.asyref.UNRTXTAB.client;

import so.kernel.client.ClientDocument;

public class DC_UNRTXTAB extends ClientDocument
{
}
