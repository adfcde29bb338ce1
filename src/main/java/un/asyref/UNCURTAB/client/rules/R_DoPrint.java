/*
 * Starts the shared reference-table report for the currency table. For a D_UNCURTAB event, it
 * takes a shortcut id for the report class and stops with a message if no valid operations exist.
 * It then opens a user-transaction binder with operation 257, sets the title and PAR parameters
 * with TYP 2, and fires event 3024 on PAR.
 */
package un.asyref.UNCURTAB.client.rules;

import java.util.Enumeration;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualBinder;
import so.kernel.client.VisualBinderManager;
import so.kernel.core.BinderShortcut;
import so.kernel.core.ClientBinderInfo;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Operation;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

import un.asyref.UNCURTAB.D_UNCURTAB;

public class R_DoPrint extends Rule {
	public void apply(KernelEvent e) {
		if (e.getData() instanceof D_UNCURTAB) {
			D_UNCURTAB doc = (D_UNCURTAB) e.getData();
			int shortcutID = 0;

			// The last shortcut registered for the report class is used
			for (Enumeration roleid = ClientBinderInfo
					.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report"); roleid.hasMoreElements();) 
			
			{
				shortcutID = (Integer) roleid.nextElement();
			}
			// With no shortcut found, shortcutID stays 0, and a null operations result here ends
			// the rule before a binder is opened.
			if (ClientBinderInfo.getValidOperations(shortcutID) == null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						lng("You do not have access rights"));
				return;
			}

			Operation op = (ClientBinderInfo.getValidOperations(shortcutID))
					.get(257);

			BinderShortcut b_sc = ClientBinderInfo
					.createBinderShortcut(shortcutID);
			// A null binder is treated as a missing access right, like the check above.
			VisualBinder vb = VisualBinderManager
					.startUserTransactionVisualBinder(b_sc, op);

			if (vb != null) {
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(
						lng("Reference Database - Currencies codes Report"));

				new_doc.de("PA1").setString(lng("Currencies codes report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				// TYP 2 distinguishes this report from the customs-office variant, which sets 1.
				new_doc.de("TYP").setInteger(2);

				// Raised last so the PAR values are already written when the event fires.
				new_doc.fire(new KernelEvent(new_doc, 3024));

			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						lng("You do not have access rights"));
			}
		}
	}

	private static String lng(String s) {
		return IntlObj.createMessage("un.asyref", s);
	}

}
