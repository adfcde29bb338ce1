/*
 * Rule that, for an event whose data is a D_UNACTTAB document, opens the report binder registered
 * for un.asyref.reports.D_RefTab_Report and runs it with fixed parameters; other events are
 * ignored. apply resolves a shortcut id, requires valid operations for it, starts a user
 * transaction visual binder with operation 257, then fills the title and the PAR data set and
 * fires event 3024 on it. If no operations exist or no binder starts, an access-rights message is
 * shown instead.
 */
package un.asyref.UNSEATAB.client.rules;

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
	public void apply(final KernelEvent e)
	{
		if (e.getData() instanceof D_UNACTTAB)
		{
			D_UNACTTAB doc = (D_UNACTTAB) e.getData();
			
			int shortcutId = 0;
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			// With several shortcuts for the report class the last one enumerated is kept; with
			// none, the id stays 0.
			while (en.hasMoreElements())
			{
				shortcutId = ((Integer) en.nextElement()).intValue();
			}

			if (ClientBinderInfo.getValidOperations(shortcutId) == null)
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}
			Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			if (vb != null)
			{
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Seals party Report"));
				new_doc.de("PA1").setString(lng("Seals party report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");
				
				new_doc.fire(new KernelEvent(new_doc, 3024));
			}
			else
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}
		}
	}

	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}
}
