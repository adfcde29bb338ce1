/*
 * Opens the means-of-payment report when the triggering event's data is a D_UNACTTAB document. It
 * looks up the shortcut registered for the report class and starts a transaction on it with
 * operation 257. It then fills the report title and the PA1–PA3 parameters, and fires event 3024
 * on the parameter data set. If the shortcut has no valid operations or no binder starts, an
 * access-rights dialog is shown instead.
 */
package un.asyref.UNMOPTAB.client.rules;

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
	public void apply(KernelEvent e)
	{
		if (e.getData() instanceof D_UNACTTAB)
		{
			D_UNACTTAB doc = (D_UNACTTAB) e.getData();

			Enumeration en = null;
			int shortcutId = 0;
			// Only the last id in the enumeration is kept; if the enumeration is empty, shortcutId
			// stays 0 and the operation check below runs against it.
			en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");	
			while (en.hasMoreElements())
			{
				shortcutId = ((Integer) en.nextElement()).intValue();

			}
			if(ClientBinderInfo.getValidOperations(shortcutId) == null){
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
				return; 
			}

			Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

			if(vb!=null){				
				// The title and all three parameters are set before the event is fired, so its
				// handlers see them filled; PA2 and PA3 are deliberately set to empty strings.
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Means of payment Report"));
				new_doc.de("PA1").setString(lng("Means of payment report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				new_doc.fire(new KernelEvent(new_doc, 3024));
			}else{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
			}
		}
	}

	/**
	 * 
	 * @param property (without I18N Package)
	 */
	private static String lng(String property) {
		// Keys are resolved within the "un.asyref" message package.
		return IntlObj.createMessage("un.asyref", property);
	} 


}
