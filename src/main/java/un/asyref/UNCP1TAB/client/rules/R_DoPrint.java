/*
 * When fired with a D_UNCP1TAB document, opens the binder registered for the report class as a
 * user-transaction visual binder. It fills that binder's "PAR" dataset with a title, report name,
 * empty PA2 and PA3 and type 17, then fires event 3024 on it. If there are no valid operations or
 * no binder, a localized access message is shown instead.
 */
package un.asyref.UNCP1TAB.client.rules;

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

import un.asyref.UNCP1TAB.D_UNCP1TAB;

/**
 * Runs only when the event data is a D_UNCP1TAB document; any other data is ignored.
 */
public class R_DoPrint extends Rule
{

	public R_DoPrint()
	{
	}

	public void apply(KernelEvent e)
	{
		if (((Object) (e.getData())) instanceof D_UNCP1TAB)
		{
			D_UNCP1TAB doc = (D_UNCP1TAB) ((Object) (e.getData()));
			int shortcutId = 0;
			// If the class has no shortcut ids, shortcutId stays 0 and the access check below runs
			// against id 0.
			String docId = "un.asyref.reports.D_RefTab_Report";
			// Keeps the last shortcut id registered for the report class
			for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass(docId); en.hasMoreElements(); shortcutId = ((Integer) en.nextElement()).intValue());
			// The operation lookup below relies on this map being non-null.
			if (ClientBinderInfo.getValidOperations(shortcutId) == null)
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}
			Operation operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(new Integer(257));
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			// A null binder gets the same access message as a missing operations map.
			if (vb != null)
			{
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
				new_doc.de("PA1").setString(lng("Country report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				new_doc.de("TYP").setInteger(17);
				new_doc.fire(new KernelEvent(new_doc, 3024));
			} else
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			}
		}
	}

	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}

}
