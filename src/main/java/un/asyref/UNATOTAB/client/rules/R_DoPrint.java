/*
 * Opens a report entry form when the event carries a D_UNATOTAB document. It looks up the report
 * shortcut for D_RefTab_Report and checks that the shortcut has valid operations. It then starts a
 * user-transaction visual binder with the operation stored under key 257. Next it fills the
 * binder's title and its PAR parameter data set, and fires event 3024 on that data set. If no
 * operations are found, or no binder is returned, it shows an access-rights message instead.
 */
package un.asyref.UNATOTAB.client.rules;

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

import un.asyref.UNATOTAB.D_UNATOTAB;

public class R_DoPrint extends Rule {
    public void apply(KernelEvent e) {
        if (e.getData() instanceof D_UNATOTAB) {
            D_UNATOTAB doc = (D_UNATOTAB) e.getData();
            // Stays 0 when the enumeration is empty, and 0 is then the shortcut id checked for
            // operations.
            int shortcutId = 0;
            // List available shortcuts for the report document; the last one is used
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (en.hasMoreElements()) {
                shortcutId = ((Integer) en.nextElement()).intValue();
            }
            // A null operations map is treated as no access: the user sees the message and nothing
            // else happens.
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }
            // The operation is fetched from the same map by the Integer key 257. It is cast
            // without a null check before being handed to the binder manager.
            Operation operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(new Integer(257));
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

            if (vb != null) {
                // The title TLE is set on the binder itself, while the report parameters go into
                // PAR. PA2 and PA3 are cleared to empty strings rather than left with earlier
                // values.
                DataSet new_doc = vb.getBinder().ds("PAR");
                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
                new_doc.de("PA1").setString(lng("Country report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                new_doc.de("TYP").setInteger(13);
                // Fired only after every parameter is set, so the handler of 3024 reads the
                // complete set.
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
            }
        }
    }

    /**
     * Resolves the text through the "un.asyref" message bundle.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
