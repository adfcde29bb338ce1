/*
 * When the event carries a UNCOFWHS document, this rule opens the reference table report for the
 * officers and warehouses table. It picks a shortcut registered for the report class and checks
 * that the user has operations on it. It then starts a report binder with operation 257 and sets
 * its title and the PA1–PA3 parameters. Finally it fires event 3024 on the parameter data set. If
 * there are no operations, or no binder, an access-rights message is shown.
 */
package un.asyref.UNCOFWHS.client.rules;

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

import un.asyref.UNCOFWHS.D_UNCOFWHS;

/**
 * Opens the reference table report for printing.
 */
public class R_DoPrint extends Rule {

    public void apply(KernelEvent e) {
        if (e.getData() instanceof D_UNCOFWHS) {
            D_UNCOFWHS doc = (D_UNCOFWHS) e.getData();
            int shortcutId = 0;
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass(
                    "un.asyref.reports.D_RefTab_Report");
            // Each pass overwrites shortcutId, so the last enumerated id wins; with an empty
            // enumeration it stays 0.
            while (en.hasMoreElements()) {
                shortcutId = ((Integer) en.nextElement()).intValue();
            }

            // The early return keeps the later get(257) from running on a null result.
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }

            Operation operation = (Operation) ClientBinderInfo.getValidOperations(
                    shortcutId).get(257);
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
            // A null binder leads to the same access-rights message as a missing operations
            // result.
            if (vb != null) {
                DataSet new_doc = (DataSet) vb.getBinder().ds("PAR");
                vb.getBinder().de("TLE").setString(lng("Reference Database - Customs Officers and Warehouses Report"));            // Title
                new_doc.de("PA1").setString(lng("Customs officers and warehouses report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                // The event is fired only after the title and all three parameters are set, so it
                // sees the final values.
                new_doc.fire(new KernelEvent(new_doc, 3024));
            }
            else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
            }
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
