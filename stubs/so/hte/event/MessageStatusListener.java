/* Stand-in for the host: told when a cell message of a historized table changes. */
package so.hte.event;

public interface MessageStatusListener {
	void messageStatusChanged(MessageStatusChangedEvent e);
}
