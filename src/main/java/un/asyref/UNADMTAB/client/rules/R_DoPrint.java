/*
 * Print rule for the administrations table. When the event carries a D_UNADMTAB document, it looks
 * up the binder shortcut registered for the D_RefTab_Report class and opens a user transaction on
 * it with operation 257. It then fills in the report title and three parameters, and fires event
 * 3024 on the parameter dataset. If the shortcut has no valid operations, or the transaction
 * returns no binder, the user gets an access-rights message instead.
 */
package un.asyref.UNADMTAB.client.rules;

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

import un.asyref.UNADMTAB.D_UNADMTAB;

public class R_DoPrint extends Rule {

    @Override
    public void apply(KernelEvent e) {
        // Events carrying any other data are ignored, and nothing is shown to the user.
        if (e.getData() instanceof D_UNADMTAB) {
            D_UNADMTAB doc = (D_UNADMTAB) e.getData();
            int shortcutId = 0;

            // retrieves the Binder shortcut
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            // Only the last id enumerated survives the loop. If there are no ids, shortcutId stays
            // 0 and that value goes to the access check below.
            while(en.hasMoreElements()) {
                shortcutId = ((Integer) en.nextElement()).intValue();
            }
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
           }

            // selects operation 257
            Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            // creates the user transaction
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

            if (vb != null) {
                // retrieves the report parameters dataset
                DataSet new_doc = (DataSet) vb.getBinder().ds("PAR");
                // sets the report title
                vb.getBinder().de("TLE").setString(lng("Reference Database - Administrations Report"));

                // PA2 and PA3 are set explicitly to empty strings before the event is fired on the
                // parameter dataset.
                new_doc.de("PA1").setString(lng("Administrations report") );
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                new_doc.fire(new KernelEvent(new_doc, 3024));

            }else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
            }
        }
    }
     /**
      * Looks up each message key in the un.asyref bundle through IntlObj, so every user-facing
      * text in this rule is localized.
      */
     private static String lng(String property) {
        final String bundle = "un.asyref";
        return IntlObj.createMessage(bundle, property);
    }
}
