/* Stand-in for the host: an open document with its visual document. */
package so.kernel.client;

import so.kernel.core.Document;

public class VisualBinder {
	private final Document binder;
	private final VisualDocument visualDocument;

	public VisualBinder(Document binder, VisualDocument visualDocument) {
		this.binder = binder;
		this.visualDocument = visualDocument;
	}

	public Document getBinder() {
		return binder;
	}

	public VisualDocument getVisualDocument() {
		return visualDocument;
	}
}
