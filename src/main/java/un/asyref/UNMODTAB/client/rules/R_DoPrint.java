/*
 * Handles a kernel event whose data is a D_UNMODTAB document by opening the reference-table report
 * binder and starting its report. It finds the shortcut ID registered for the report class and
 * checks that the user has operations on it. It then starts a user-transaction visual binder with
 * operation 257, fills the title and three parameter elements, and fires event 3024 on the
 * parameter data set. Missing operations and a binder that fails to start both end in the same
 * localized rights message.
 */
package un.asyref.UNMODTAB.client.rules;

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

import un.asyref.UNMODTAB.D_UNMODTAB;

public class R_DoPrint extends Rule {

    public void apply(KernelEvent e) {
        if (e.getData() instanceof D_UNMODTAB) {

            D_UNMODTAB doc = (D_UNMODTAB) e.getData();

            // Stays 0 when no shortcut is registered for the report class; with several IDs the
            // loop keeps the last one enumerated.
            int sid = 0;
            // retrieve the Shortcut ID starting from the report class name
            for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report"); en.hasMoreElements();) {
                sid = ((Integer) en.nextElement()).intValue();
            }

            // retrieve the Operation for the report binder
            if (ClientBinderInfo.getValidOperations(sid) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), 
                		lng("You do not have access rights"));
                return;
            }
            Operation operation = ClientBinderInfo.getValidOperations(sid).get(257);
            // create the Binder Shortcut for the Report visual binder
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(sid);

            // A null result means the binder did not start; the else branch reports it with the
            // same rights message as the earlier check.
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

            if (vb != null) {
                DataSet new_doc = vb.getBinder().ds("PAR");

                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
                new_doc.de("PA1").setString(lng("Country report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");

                // trigger the client report event
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), 
                		lng("You do not have access rights"));
            }

        }
    }

    /**
     * Looks up the localized message for the key in the un.asyref resource set.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
