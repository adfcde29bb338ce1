/*
 * Starts a print transaction with preset parameters when a kernel event carries a D_UNBNKTAB
 * document. The rule looks up a shortcut id for the class "un.asyref.reports.D_RefTab_Report",
 * checks that operations exist for it, and starts a user-transaction visual binder with operation
 * 257. It then fills the title and the "PAR" data set, and fires event 3024 on that data set. If
 * there are no valid operations, or no binder could be started, it shows an access-rights message
 * instead.
 */
package un.asyref.UNBNKTAB.client.rules;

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

import un.asyref.UNBNKTAB.D_UNBNKTAB;

/**
 * Rule to launch a print with some predefined values
 */
public class R_DoPrint extends Rule {
        /**
         * Events whose data is not a D_UNBNKTAB are ignored without any message.
         */
        public void apply(KernelEvent e) {
                if (e.getData() instanceof D_UNBNKTAB) {
                        D_UNBNKTAB doc = (D_UNBNKTAB) e.getData();

                        // find
                        // shortcut id
                        int shortcutId = 0;
                        Enumeration en2 = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");

                        // Only the last id from the enumeration is kept. If the enumeration is
                        // empty, shortcutId stays 0 and that value is what gets checked below.
                        while (en2.hasMoreElements()) {
                                shortcutId = ((Integer) en2.nextElement()).intValue();
                        }

                        // check operation
                        if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));

                                // Returning here means no shortcut is created and no binder is
                                // started.
                                return;
                        }

                        Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(
                                        257);
                        BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
                        VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut,
                                        operation);

                        if (vb != null) {
                                // Parameter values are written to the "PAR" data set, while the
                                // title goes on the binder itself.
                                DataSet new_doc = vb.getBinder().ds("PAR");
                                // customize the content of the binder object
                                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
                                new_doc.de("PA1").setString(lng("Country report"));
                                new_doc.de("PA2").setString("");
                                new_doc.de("PA3").setString("");
                                // All parameters are set before the event below is fired, so
                                // whatever handles it sees the completed values.
                                new_doc.de("TYP").setInteger(8);

                                // fire event 3024 on the parameter data set
                                new_doc.fire(new KernelEvent(new_doc, 3024));

                        } else {
                                // A null binder gets the same access-rights message as missing
                                // operations.
                                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                        }
                }
        }

        /**
         * The key is looked up in the "un.asyref" message bundle, and the same key is passed by
         * every caller in this class.
         */
        private static String lng(String property) {
                return IntlObj.createMessage("un.asyref", property);
        }

}
