/*
 * Client document that adds nothing to ClientDocument beyond the C_UNSCNTAB interface.
 */
package un.asyref.UNSCNTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSCNTAB.C_UNSCNTAB;

public class DC_UNSCNTAB extends ClientDocument implements C_UNSCNTAB 
{
}
