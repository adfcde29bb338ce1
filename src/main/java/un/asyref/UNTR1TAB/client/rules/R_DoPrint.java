/*
 * When an event carries a D_UNACTTAB document, opens the reference-table report as a new user
 * transaction titled for nature of transaction #1. The report shortcut is found by class name, and
 * its valid operations are checked. Operation 257 is taken from those operations, and together
 * with the shortcut it starts a visual binder. A missing operation set and a null binder both end
 * with the same access-rights dialog.
 */
package un.asyref.UNTR1TAB.client.rules;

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

import un.asyref.UNACTTAB.D_UNACTTAB;

public class R_DoPrint extends Rule {

	public void apply(KernelEvent e) {
		if (e.getData() instanceof D_UNACTTAB) {
			D_UNACTTAB doc = (D_UNACTTAB) e.getData();
			
			// the last registered report shortcut is used
			int shortcutId = 0;
			// If no shortcut is registered for the report class, the loop never runs and
			// shortcutId stays 0, which is then passed to getValidOperations.
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements()) {
	            shortcutId=(Integer)en.nextElement();
			}
			// select operation
			if (ClientBinderInfo.getValidOperations(shortcutId)== null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), this.lng("You do not have access rights"));
				return;
			}
			Operation operation = (Operation)
				ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			if (vb != null) {
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(this.lng("Reference Database - Nature of transaction #1 Report"));
				new_doc.de("PA1").setString(this.lng("Nature of transaction #1 report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				// Fired only after PA1 to PA3 are set, so any handler of event 3024 on PAR reads
				// the new values, with PA2 and PA3 cleared to empty strings.
				new_doc.fire(new KernelEvent(new_doc, 3024));
				
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), this.lng("You do not have access rights"));
			}
		}
	}

	/**
	 * Prekladac retezcu
	 */
	private static String lng(String s) {


		return IntlObj.createMessage("un.asyref", s);


	}

}
