/* Stand-in for the host: the server's answer to a middle event. */
package so.kernel.core;

public class TransactionEvent extends KernelEvent {
	private final DataField result;
	private final Exception exception;

	public TransactionEvent(DataField data, int id, DataField result, Exception exception) {
		super(data, id);
		this.result = result;
		this.exception = exception;
	}

	public DataField getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}
}
