/*
 * When fired with a D_UNLOCTAB document as event data, opens a report binder for the
 * reference-table report class, fills the report title and its PAR parameters for a Locode report,
 * and fires event 3024 on those parameters. If no operations are valid for the shortcut, or the
 * binder cannot be started, it shows an access-rights message and stops.
 */
package un.asyref.UNLOCTAB.client.rules;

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

import un.asyref.UNLOCTAB.D_UNLOCTAB;

public class R_DoPrint extends Rule {

    public void apply(KernelEvent e) {
        if (e.getData() instanceof D_UNLOCTAB) {
            D_UNLOCTAB doc = (D_UNLOCTAB)e.getData();
            int shortcutId = 0;
            // Walks every shortcut id registered for the report class and keeps only the last one;
            // with no ids, shortcutId stays 0.
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (en.hasMoreElements()) {
                shortcutId = ((Integer)en.nextElement()).intValue();
            }
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }
            // The operation is taken from the valid-operations map under key 257 and is passed,
            // with a fresh shortcut for the same id, to start a user transaction.
            Operation operation = (Operation)ClientBinderInfo.getValidOperations(shortcutId).get(257);
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
            if (vb != null) {
                DataSet new_doc = vb.getBinder().ds("PAR");
                vb.getBinder().de("TLE").setString(lng("Reference Database - Locode Report"));
                new_doc.de("PA1").setString(lng("Locode report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                new_doc.de("TYP").setInteger(4);
                // Fired only after all PAR fields are filled, so handlers of 3024 see the complete
                // parameter set.
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else {
                KOptionPane.showMessageDialog(
                        DesktopMain.sharedInstance(),
                        lng("You do not have access rights"));
                return;
            }
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
