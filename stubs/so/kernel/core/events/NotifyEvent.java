/* Stand-in for the host: a notification from the server (3025: the report is rendered). */
package so.kernel.core.events;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;

public class NotifyEvent extends KernelEvent {
	public NotifyEvent(DataField data, int id) {
		super(data, id);
	}
}
