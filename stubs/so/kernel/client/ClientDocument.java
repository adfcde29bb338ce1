/*
 * Stand-in for the host: the client side of a document. A subclass DC_<name> beside VD_<name> has
 * its initRules(D_<name>, VD_<name>) called when the document opens.
 */
package so.kernel.client;

public class ClientDocument {
}
