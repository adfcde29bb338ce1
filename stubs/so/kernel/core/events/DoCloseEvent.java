/* Stand-in for the host: asks the document's window to close. */
package so.kernel.core.events;

import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;

public class DoCloseEvent extends KernelEvent {
	public static final int ID = 2;

	public DoCloseEvent(KDocument doc) {
		super(doc, ID);
	}
}
