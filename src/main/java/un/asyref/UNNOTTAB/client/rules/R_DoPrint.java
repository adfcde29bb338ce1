/*
 * Opens the shared reference-table report when the event carries a D_UNNOTTAB and ignores any
 * other data. It takes the report class's shortcut, checks the user's operations on it, starts a
 * transaction binder and fills its title and PAR parameters. An access-rights message appears when
 * either the operations or the binder are missing.
 */
package un.asyref.UNNOTTAB.client.rules;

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

import un.asyref.UNNOTTAB.D_UNNOTTAB;

public class R_DoPrint extends Rule {

	@Override
	public void apply(KernelEvent e) {

		if (e.getData() instanceof D_UNNOTTAB) {
			D_UNNOTTAB doc = (D_UNNOTTAB) e.getData();
			
			// Stays 0 when the enumeration is empty, and the rights check then looks up shortcut
			// 0.
			int shortcutId = 0; 
			
            // the last shortcut registered for the report class is used
            @SuppressWarnings("unchecked")
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements()) {
				shortcutId = (Integer)en.nextElement();	
			}
		
			// A null operation map means no rights; returning stops the get call below from
			// running on null.
			if(ClientBinderInfo.getValidOperations(shortcutId) == null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
				return;
			}
			
			Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			if(vb != null) {
				DataSet o_new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
				o_new_doc.de("PA1").setString(lng("Country report"));
				o_new_doc.de("PA2").setString("");
				o_new_doc.de("PA3").setString("");
				// Fired after the title and the three PA parameters are set; no TYP value is
				// written in this rule.
				o_new_doc.fire(new KernelEvent(o_new_doc, 3024));
				
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
			}
			

		} 
	}
	
    private static String lng(String p) {
        return IntlObj.createMessage("un.asyref", p);
    }
}
