/*
 * Starts a report user transaction when the event data is a D_PRBLKTAB document. It finds the
 * shortcut registered for the report class and checks that the user has valid operations on it. It
 * then starts a visual binder with the chosen operation, fills the title and three parameters, and
 * fires an event on the parameter data set. A refusal at either check ends with the same access
 * message.
 */
package un.asyref.PRBLKTAB.client.rules;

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

import un.asyref.PRBLKTAB.D_PRBLKTAB;

public class R_DoPrint extends Rule{

	public void apply(KernelEvent e) {
		// Events that carry any other data are ignored.
		if((Object) e.getData() instanceof D_PRBLKTAB)
		{
			int shortcutId=0;
			// If several shortcuts exist for the report class, the last enumerated id wins; if
			// there are none, shortcutId stays 0 and the rights check below decides.
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while(en.hasMoreElements())
				shortcutId=((Integer) en.nextElement()).intValue();

	    	// A null operation map is taken as no access, so no transaction is started.
	    	if(ClientBinderInfo.getValidOperations(shortcutId)==null) {
	    		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
	    		return;
	    	}
	    	// The operation is looked up by key 257 in the map of valid operations.
	    	Operation operation=(Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257);

	        BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
	        VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			// A null binder is treated as a refusal and shows the access message.
			if(vb!=null) {
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Black Book Report"));
				new_doc.de("PA1").setString(lng("Black Book report"));
				// The second and third parameters are cleared to empty strings.
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				// This fires only after the title and all three parameters are set.
				new_doc.fire(new KernelEvent(new_doc,3024));
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
			}
		}
	}

	private static String lng( String property )
	{
		return IntlObj.createMessage("un.asyref", property);
	}
}
