/*
 * Opens the reference-table report binder for a UNCAPTAB document: it looks up the report's
 * shortcut, checks the user's operations on it, starts a user transaction, fills the title and
 * parameter data set, and fires an event on the parameters. Lacking rights, or a failed start,
 * shows a message instead.
 */
package un.asyref.UNCAPTAB.client.rules;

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

import un.asyref.UNCAPTAB.D_UNCAPTAB;

public class R_DoPrint extends Rule
{
	public void apply(KernelEvent e) {
		// Events carrying any other data are ignored.
		if (e.getData() instanceof D_UNCAPTAB) {
			D_UNCAPTAB doc = (D_UNCAPTAB)e.getData();
			int shortcutId = 0;
			
			/**
			 * Ask for shortcut
			 */
			for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report"); en.hasMoreElements();) {
				// Each pass overwrites the id, so the last enumerated shortcut wins; if there are
				// none, the id stays 0.
				shortcutId = ((Integer) en.nextElement()).intValue();				
			}
		
			/**
			 * Asking for operation authority
			 */

			if (ClientBinderInfo.getValidOperations(shortcutId)==null){
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}
			// This is reached only once the operations lookup is known to be non-null.
			Operation operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			
			if (vb != null) {
				/**
				 * Parameter data set
				 */
				DataSet new_doc = vb.getBinder().ds("PAR");
				
			
				/**
				 * Fill-in parameters
				 */
				vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
				new_doc.de("PA1").setString(lng("Country report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");

				// The parameters are fully set before this event is fired on them.
				new_doc.fire(new KernelEvent(new_doc, 3024));

			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			}
		}
	}
	
	/**
	 * Manage i18n
	 */
	
	private static String lng(String property){
		return IntlObj.createMessage("un.asyref",  property);		
	}
	
	

}
