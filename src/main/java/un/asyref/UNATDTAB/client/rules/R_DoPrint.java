/*
 * Opens the reference-table report from the attached-document editor when the event carries a
 * D_UNATDTAB document; VD_UNATDTAB registers it for event 1034. apply picks a report shortcut,
 * checks that it has valid operations and starts a user-transaction visual binder with operation
 * 257. It then fills the title and parameters and fires event 3024 on the PAR data set. Missing
 * operations and a null binder both show the same access-rights message.
 */
package un.asyref.UNATDTAB.client.rules;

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

import un.asyref.UNATDTAB.D_UNATDTAB;

public class R_DoPrint extends Rule
{	
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	public void apply(KernelEvent e)
	{
		if (e.getData() instanceof D_UNATDTAB)
		{
			final D_UNATDTAB doc = (D_UNATDTAB)e.getData();
			int shortcutId = 0;
			// The loop leaves the last enumerated id in shortcutId. If the report class has no
			// shortcuts, id 0 is used.
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements())
			{
				shortcutId = (Integer)en.nextElement();
			}
			if(ClientBinderInfo.getValidOperations(shortcutId) == null)
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			}
			else
			{				
				// This relies on the null check above, since the operations are fetched a second
				// time rather than reused.
				final Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
				final BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
				
				VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
				
				if(vb != null)
				{									
					DataSet new_doc = vb.getBinder().ds("PAR");

					vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));					
					new_doc.de("PA1").setString(lng("Country report"));
					new_doc.de("PA2").setString("");
					new_doc.de("PA3").setString("");
					// TYP is set to 11 along with PA1 to PA3, so every parameter is in place
					// before event 3024 is fired.
					new_doc.de("TYP").setInteger(11);
				
					new_doc.fire(new KernelEvent(new_doc, 3024));
				}
				else
				{
					// A null binder leads to the same access-rights message as missing operations.
					KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				}
			}
		}
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------	
	private static String lng(String property)
	{
		// Resolves the report title, parameter texts and messages through the un.asyref message
		// set.
		return IntlObj.createMessage("un.asyref", property); 
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------	
}
