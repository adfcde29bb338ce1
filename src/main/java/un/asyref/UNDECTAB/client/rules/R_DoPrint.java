/*
 * Reacts to a kernel event that carries a D_UNDECTAB document by opening a country report binder
 * and filling in its parameters. It takes a shortcut id of the report class and checks that the
 * user has valid operations for it. It then starts a user-transaction visual binder with operation
 * 257 from that map, writes a title and parameter values, and fires event 3024 on the parameter
 * data set. If there are no operations or no binder comes back, an access-rights message is shown
 * instead.
 */
package un.asyref.UNDECTAB.client.rules;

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

import un.asyref.UNDECTAB.D_UNDECTAB;

public class R_DoPrint extends Rule{

    public R_DoPrint(){


    }

    public void apply(KernelEvent e){
        // Events whose data is of any other type fall through, so the rule does nothing for them.
        if(e.getData() instanceof D_UNDECTAB){
            D_UNDECTAB doc = (D_UNDECTAB) e.getData();


            // the last registered shortcut of the report class is used
            int shortcutId = 0;
            // Each id overwrites the previous one; if the class has no registered shortcut,
            // shortcutId keeps its initial 0.
            for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            en.hasMoreElements();) {
                shortcutId = ((Integer) en.nextElement()).intValue();
            }

            // A null operation map stops the method after the message, before any binder is
            // started.
            if(ClientBinderInfo.getValidOperations(shortcutId) == null){
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
                return;
            }

            Operation operation=(Operation)ClientBinderInfo.getValidOperations(shortcutId).get(257);
            BinderShortcut shortcut=ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
            // A null binder gets the same access-rights message as a missing operation map.
            if (vb!=null){
                DataSet new_doc  = (DataSet) vb.getBinder().ds("PAR");
                vb.getBinder().de ("TLE").setString(lng("Reference Database - Country Report"));
                new_doc.de("PA1").setString(lng("Country report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                new_doc.de("TYP").setInteger(3);
                new_doc.fire(new KernelEvent(new_doc, 3024));
            } else
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
        }

    }

    private static String lng(String property){
        return IntlObj.createMessage("un.asyref", property);
    }
}
