/*
 * Opens a market-values report form when the event carries a D_UNMKTTAB, and shows an
 * access-rights message instead when no valid operations are returned or no visual binder starts.
 * It takes the last shortcut id registered for the report class and gets operation 257 from that
 * shortcut's valid operations. It then starts a user-transaction visual binder and fills the title
 * and the "PAR" parameter data set. Finally it fires event 3024 on that data set.
 */
package un.asyref.UNMKTTAB.client.rules;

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

import un.asyref.UNMKTTAB.D_UNMKTTAB;

public class R_DoPrint extends Rule {
	public R_DoPrint() {
		super();
	}

	public void apply(KernelEvent e) {
		if(e.getData() instanceof D_UNMKTTAB){
			D_UNMKTTAB doc = (D_UNMKTTAB) e.getData();

			// Stays 0 when the report class has no shortcuts, and 0 is then passed on as the id.
			int shortcutId = 0;
			// iterate over all object shortcuts of given class, keeping the last one
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements()) {
			    shortcutId = ((Integer) en.nextElement()).intValue();
			}
			Operation operation=null;
			// create binder shortcut to work with
			if (ClientBinderInfo.getValidOperations(shortcutId)==null) 
			{
				// The method returns here, before any shortcut or binder is created.
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;

			}
			else
			    operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257);
			// The shortcut is built only after the operation lookup has succeeded.
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			// A null binder gets the same message as missing operations.
			if (vb != null) {
			DataSet new_doc = vb.getBinder().ds("PAR");
			
			vb.getBinder().de("TLE").setString(lng("Reference Database - Market Values Report"));
			// setup form data
			new_doc.de("PA1").setString(lng("Market values report"));
			// PA2 and PA3 are cleared so that values left from an earlier use of the form do not
			// carry over.
			new_doc.de("PA2").setString("");
			new_doc.de("PA3").setString("");
			new_doc.de("TYP").setInteger(60);
			
			
			// fire event to activate the form
			new_doc.fire(new KernelEvent(new_doc, 3024));
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			}	
		}
		
	}
	 /**
	  * Resolves a message key through the "un.asyref" message source.
	  */
	 private static String lng(String property) {
			return IntlObj.createMessage("un.asyref",property);
	    }
}
