/*
 * Opens a report binder when an event carries a D_UNACTTAB document. It looks up a shortcut id for
 * the reference-table report class and checks the valid operations for it. It then starts a
 * user-transaction binder with operation 257, fills the binder's title and parameters, and fires
 * event 3024 on the parameter set. Missing rights or a failed start show a message and stop.
 */
package un.asyref.UNPKGTAB.client.rules;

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

public class R_DoPrint extends Rule
{
	
	/** Apply actual rule logic */
	public void apply(KernelEvent e)
	{
		if(e.getData()instanceof D_UNACTTAB)
		{
			D_UNACTTAB doc = (D_UNACTTAB)e.getData();
			// Stays 0 if no shortcut is registered for the class; the loop keeps the last id
			// enumerated, so with ids 12 then 40, 40 is used.
			int shortcutId = 0;
			Enumeration en=ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			
			// the last shortcut id found is used
			while( en.hasMoreElements() )
				shortcutId=((Integer)en.nextElement()).intValue();
			// No operation table for the shortcut is treated as no access.
			if (ClientBinderInfo.getValidOperations(shortcutId)==null){
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}else{
				// Key 257 picks the operation under which the binder is started.
				Operation operation=(Operation)ClientBinderInfo.getValidOperations(shortcutId).get(257);
				BinderShortcut shortcut=ClientBinderInfo.createBinderShortcut(shortcutId);
				VisualBinder vb=VisualBinderManager.startUserTransactionVisualBinder(shortcut,operation);
				// A null binder is reported with the same no-access message.
				if(vb!=null){
					// PA2 and PA3 are set to empty strings, not left unset.
					DataSet new_doc = vb.getBinder().ds("PAR");
					vb.getBinder().de("TLE").setString(lng("Reference Database - Type of packages Report"));
					new_doc.de("PA1").setString(lng("Type of packages report"));
					new_doc.de("PA2").setString("");
					new_doc.de("PA3").setString("");
					// Fired only after the title and all three parameters are set.
					new_doc.fire(new KernelEvent(new_doc, 3024));
				}else{
					KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
					return;
				}
			}
		}
	}
	
	
	//=========================================================================================================================
	/**
	 * Get localized message
	 * 
	 * @param property message key
	 * @return localized string
	 */
	private static String lng(String property){
		return IntlObj.createMessage("un.asyref",property);
	}
	
	
	//=========================================================================================================================
}
