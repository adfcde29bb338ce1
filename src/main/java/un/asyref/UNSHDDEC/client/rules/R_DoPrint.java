/*
 * When the event carries a D_UNSHDDEC document, this rule opens the binder registered for
 * un.asyref.reports.D_RefTab_Report with a preset title and preset parameters. It finds the
 * shortcut id, then the operations valid for it, and starts the binder with the operation keyed
 * 257. Once the PAR data set is filled, it fires event 3024 on it. A failure at either access
 * check ends with the same translated message.
 */
package un.asyref.UNSHDDEC.client.rules;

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

import un.asyref.UNSHDDEC.D_UNSHDDEC;

/** Rule to print the report - opens the reference table report binder */
public class R_DoPrint extends Rule {

    /** process the event */
    @Override
    public void apply(KernelEvent e) {
        if(e.getData() instanceof D_UNSHDDEC) {
            D_UNSHDDEC doc = (D_UNSHDDEC)e.getData();

            // the last shortcut registered for the report class is used
            int shortcutId = 0;
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (en.hasMoreElements()) {
                // Each element overwrites the previous one, so the last id wins; with no
                // registered shortcut the id stays 0.
                shortcutId = (Integer)en.nextElement();
            }
            // A null operation map is taken as no access, so the method stops before any shortcut
            // is created.
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                              lng("You do not have access rights"));
                return;
            }
            Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);

            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

            if(vb != null) {
                DataSet new_doc = vb.getBinder().ds("PAR");
                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
                new_doc.de("PA1").setString(lng("Country report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                // The event is fired only after TLE and PA1 to PA3 are set, so its handlers see
                // the filled values.
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                              lng("You do not have access rights"));
            }
        }
    }

    /**
     * Retrieve translated message
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref",property);
    }
}
