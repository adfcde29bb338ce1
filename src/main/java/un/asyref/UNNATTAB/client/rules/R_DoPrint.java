/*
 * Finds the report's shortcut, checks that the user has operations on it, then starts a
 * transaction binder and fills its title and PAR parameters before firing an event on them. An
 * access-rights message is shown when either the operations or the binder are missing.
 */
package un.asyref.UNNATTAB.client.rules;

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

import un.asyref.UNNATTAB.D_UNNATTAB;

/**
 * Opens the shared reference-table report from the current document. It acts only when the event
 * data is a D_UNNATTAB and does nothing for any other data.
 */
public class R_DoPrint extends Rule {

	@Override
	public void apply(KernelEvent e) {

		if (e.getData() instanceof D_UNNATTAB) {
			D_UNNATTAB doc = (D_UNNATTAB) e.getData();
			
			// Stays 0 when no shortcut is registered for the report class, and 0 is then the id
			// the rights check looks up.
			int shortcutId = 0; 
			
            // the last shortcut registered for the report class is used
            @SuppressWarnings("unchecked")
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements()) {
				shortcutId = (Integer)en.nextElement();	
			}
		
			// A null operation map means the user has no rights on the shortcut; returning here
			// keeps the get call below from running on null.
			if(ClientBinderInfo.getValidOperations(shortcutId) == null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
				return;
			}
			
			Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			if(vb != null) {
				DataSet o_new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - B/L Nature Report"));
				o_new_doc.de("PA1").setString(lng("B/L Nature report"));
				o_new_doc.de("PA2").setString("");
				o_new_doc.de("PA3").setString("");
				o_new_doc.de("TYP").setInteger(53);
				// Fired on PAR only after the title, the PA fields and TYP are filled, so anything
				// reacting to the event sees these values.
				o_new_doc.fire(new KernelEvent(o_new_doc, 3024));
				
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
			}
			

		} 
	}
	
    /**
     * Translates p through the un.asyref message domain and is used for every user-visible text in
     * this rule.
     */
    private static String lng(String p) {
        return IntlObj.createMessage("un.asyref", p);
    }
}
