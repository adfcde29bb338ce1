/* Stand-in for the host: a visual document that the server notifies. */
package so.kernel.client;

import so.kernel.core.events.NotifyEvent;

public class KVisualDocument extends VisualDocument {
	public KVisualDocument() {
		add(messageLine, java.awt.BorderLayout.SOUTH);
	}

	protected void notificationFromServer(NotifyEvent e) {
	}
}
