package un.asyref.UNCTYTAB.client.rules;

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

import un.asyref.UNCTYTAB.D_UNCTYTAB;

/**
 * Print rule for UNCTYTAB documents. It opens the report binder under the user's shortcut and
 * fires printing there.
 */
public class R_DoPrint extends Rule {

	public R_DoPrint() {
		super();
	}

	public void apply(KernelEvent e) {
		if (e.getData() instanceof D_UNCTYTAB) {
			D_UNCTYTAB doc = (D_UNCTYTAB) e.getData();

			//recherche si l'utilisateur dispose d'un shortcut pour cette page
			int shortcutId = 0;
			// Only the last shortcut id enumerated is kept. With none, shortcutId stays 0 and the
			// access check below decides.
			Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
			while (en.hasMoreElements()) {
				shortcutId = (Integer)en.nextElement();
			}

			// A null operation table means the user has no rights on this shortcut, so nothing is
			// printed.
			if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
				return;
			}
			//opération utilisée pour l'impression (257)
			Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);

			//liaison du shortcut et l'operation avec la liste et le formulaire qui reçoivent les données
			BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			// A null binder is treated as missing access as well.
			VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
			if (vb != null) {
				DataSet new_doc = vb.getBinder().ds("PAR");
				vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));

				//on stipule que le document destination va prendre les valeurs suivantes
				new_doc.de("PA1").setString(lng("Country report"));
				new_doc.de("PA2").setString("");
				new_doc.de("PA3").setString("");

				//...puis on lance l'impression
				new_doc.fire(new KernelEvent(new_doc, 3024));
			} else {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			}
		}
	}
	
    private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
