/* Stand-in for the host: a cell message of a historized table: 4 error, 3 warning, 0 none. */
package so.hte.event;

import so.i18n.IntlObj;

public class MessageStatusChangedEvent {
	private final int row;
	private final int column;
	private final int messageStatus;
	private final IntlObj message;

	public MessageStatusChangedEvent(int row, int column, int messageStatus, IntlObj message) {
		this.row = row;
		this.column = column;
		this.messageStatus = messageStatus;
		this.message = message;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public int getMessageStatus() {
		return messageStatus;
	}

	public IntlObj getMessage() {
		return message;
	}
}
