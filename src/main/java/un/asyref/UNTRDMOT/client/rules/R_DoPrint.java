/*
 * Print rule that opens the reference-table report for a D_UNACTTAB document. It finds the report
 * binder's shortcut id, checks that the user has operations for it, and starts a user transaction
 * on it. It then fills in the report title and parameters and fires the report event. Event data
 * of any other type is ignored.
 */
package un.asyref.UNTRDMOT.client.rules;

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

public class R_DoPrint extends Rule {

    public void apply(KernelEvent event) {
        if (event.getData() instanceof D_UNACTTAB) {
            D_UNACTTAB thisDoc = (D_UNACTTAB) event.getData();

            // Binder-ID des Report-Dokuments ermitteln; der letzte gefundene Shortcut wird verwendet
            int modId = 0;
            // When several shortcuts exist for the report class, the last one wins. When none
            // exist, modId stays 0 and the access check below decides.
            for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
                    en.hasMoreElements();) {
                modId = ((Integer) en.nextElement()).intValue();
            }
            // -------------------Zugriffsrechte testen und ggf. Rest
            // abbrechen--------------------------------------------
            if (ClientBinderInfo.getValidOperations(modId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }
            // arbeitstransaktion zu diesem Modul finden
            Operation transaction =
                    (Operation) ClientBinderInfo.getValidOperations(modId).get(257);
            // arbeitstransaktion starten
            BinderShortcut sc = ClientBinderInfo.createBinderShortcut(modId);
            // A null binder is also reported to the user as missing access rights.
            VisualBinder vdb = VisualBinderManager.startUserTransactionVisualBinder(sc, transaction);
            if (vdb != null) {
                // PAR holds the report parameters. Only PA1 gets text; PA2 and PA3 are set to
                // empty so no earlier values remain.
                DataSet new_doc = ((DataSet) vdb.getBinder().ds("PAR"));
                // Ueberschrift des Reports festlegen
                vdb.getBinder().de("TLE").setString(lng("Reference Database - Transport Documents and MOTs Report"));
                // Parameter des Reports festlegen
                new_doc.de("PA1").setString(lng("Transport Documents and MOTs report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                // Report starten
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else {
                // fehlermeldung
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
            }
        }
    }

    private static String lng(String str) {
        return IntlObj.createMessage("un.asyref", str);
    }

}
