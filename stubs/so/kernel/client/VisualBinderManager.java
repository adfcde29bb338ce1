/* Stand-in for the host: opens documents on the desktop. */
package so.kernel.client;

import so.kernel.core.BinderShortcut;
import so.kernel.core.Operation;

public class VisualBinderManager {
	/** Opens the shortcut's document for the operation; null when it cannot be opened. */
	public static VisualBinder startUserTransactionVisualBinder(BinderShortcut shortcut, Operation operation) {
		return shortcut == null ? null : DesktopMain.sharedInstance().open(shortcut);
	}
}
