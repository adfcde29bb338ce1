/* Stand-in for the host: a document that talks to the server. */
package so.kernel.core;

import so.kernel.server.ReferenceServer;

public class KDocument extends Document {
	/** Sends a middle event with its data set to the server; the answer comes back as a TransactionEvent. */
	public TransactionEvent applyMiddleEvent(int id, DataSet data) {
		try {
			return new TransactionEvent(this, id, ReferenceServer.get().middleEvent(id, data), null);
		} catch (Exception e) {
			return new TransactionEvent(this, id, null, e);
		}
	}
}
