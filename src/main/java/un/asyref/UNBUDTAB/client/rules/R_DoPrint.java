/*
 * Handles a print request on a D_UNBUDTAB document by opening a report binder and filling in its
 * parameters. apply picks a shortcut id for the report document class and checks that the user has
 * valid operations for it. It then starts a visual binder with operation 257 and writes the
 * budget-codes title, the PA1 to PA3 values and TYP. Last, it fires event 3024 on the parameter
 * dataset. When the operation set is null or no binder starts, it shows an access-rights dialog
 * instead.
 */
package un.asyref.UNBUDTAB.client.rules;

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

import un.asyref.UNBUDTAB.D_UNBUDTAB;

public class R_DoPrint extends Rule {
    /**
     * Creates a new R_DoPrint object.
     */
    public R_DoPrint() {
    }

    /**
     * Applies this rule. Opens the reference table report binder and fills
     * in its title and parameters.
     *
     * @param event Details for this event
     */
    public void apply(KernelEvent event) {
        // Events whose data is not a D_UNBUDTAB pass through without any action.
        if (event.getData() instanceof D_UNBUDTAB) {
            D_UNBUDTAB doc = (D_UNBUDTAB) event.getData();
            int shortcutId = 0;
            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");

            // Each pass overwrites shortcutId, so the last enumerated id wins; with none, the id
            // remains 0.
            while (en.hasMoreElements()) {
                shortcutId = ((Integer) en.nextElement()).intValue();
            }
            // A null operation set means the user has no operations on this shortcut, so no binder
            // is started.
            if (ClientBinderInfo.getValidOperations(shortcutId) == null) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
            } else {
//create a BinderShortcut for a class of document using the user all group of rights
                Operation operation = ((Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257));
                BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
//Create the visual binder
                VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

                if (vb != null) {
                    DataSet new_doc = vb.getBinder().ds("PAR");
                    vb.getBinder().de("TLE").setString(lng("Reference Database - Budget Codes Report"));
                    new_doc.de("PA1").setString(lng("Budget codes report"));
                    new_doc.de("PA2").setString("");
                    new_doc.de("PA3").setString("");
                    // The report type is 15 here, where the D_UNBRATAB print rule sets 14. PA2 and
                    // PA3 are cleared to empty strings in both rules.
                    new_doc.de("TYP").setInteger(15);
                    // This is fired last, after the title and all parameters are in place, so the
                    // handler sees complete values.
                    new_doc.fire(new KernelEvent(new_doc, 3024));
                } else {
                    KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                }
            }
        }
    }

    /**
     * Resolves the given key to a message in the un.asyref module.
     */
    private static String lng(String umk) {
        return IntlObj.createMessage("un.asyref", umk);
    }
}
