/* Stand-in for the host: the messages of the cells of a historized table. */
package so.hte;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.hte.event.MessageStatusChangedEvent;
import so.hte.event.MessageStatusListener;
import so.i18n.IntlObj;

public class ErrorContainer {
	private final Map<Point, Integer> status = new HashMap<>();
	private final List<MessageStatusListener> listeners = new ArrayList<>();

	public void addMessageStatusListener(MessageStatusListener l) {
		listeners.add(l);
	}

	/** 4 error, 3 warning. */
	public void setMessage(int row, int column, int messageStatus, IntlObj message) {
		status.put(new Point(row, column), messageStatus);
		for (MessageStatusListener l : new ArrayList<>(listeners))
			l.messageStatusChanged(new MessageStatusChangedEvent(row, column, messageStatus, message));
	}

	public boolean hasError(int row, int column) {
		Integer s = status.get(new Point(row, column));
		return s != null && s == 4;
	}

	public void cleanMessages(int row, int column) {
		status.remove(new Point(row, column));
	}

	public void cleanAll() {
		status.clear();
	}
}
