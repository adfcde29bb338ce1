/* Stand-in for the host: told when an operation on a document is done. */
package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;

public class OperationDoneEvent extends KernelEvent {
	public static final int ID = 3;
	private final Operation finalAction;

	public OperationDoneEvent(DataField data, Operation finalAction) {
		super(data, ID);
		this.finalAction = finalAction;
	}

	public Operation getFinalAction() {
		return finalAction;
	}
}
