/*
 * On an event whose data is a D_UNACTTAB, opens the report binder registered for class
 * un.asyref.reports.D_RefTab_Report. It picks a shortcut id, checks the user's valid operations,
 * starts a user transaction with operation 257, fills the title and parameter elements, then fires
 * event 3024 on the parameter data set. A null operation table or a null binder shows an
 * access-rights dialog instead.
 */
package un.asyref.UNTIRTAB.client.rules;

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

    public void apply(KernelEvent e) {
        int shortcutId = 0;
        if (e.getData() instanceof D_UNACTTAB) {
            D_UNACTTAB doc = (D_UNACTTAB) e.getData();
            Enumeration shortcutIds = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (shortcutIds.hasMoreElements()) {
                // Only the last id enumerated is kept; if there are none, shortcutId stays 0.
                shortcutId = ((Integer) shortcutIds.nextElement()).intValue();
            }
            // A null operation table counts as no access, and the rule returns before any binder
            // is created.
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }
            Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
            // A null binder falls through to the same access-rights message below.
            if (vb != null) {
                DataSet new_doc = vb.getBinder().ds("PAR");
                vb.getBinder().de("TLE").setString(lng("Reference Database - Associations Report"));
                new_doc.de("PA1").setString(lng("Associations report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                new_doc.fire(new KernelEvent(new_doc, 3024));
                return;
            }
            KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
        }
    }

    /**
     * Looks up the localized text for a key under the un.asyref domain.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
