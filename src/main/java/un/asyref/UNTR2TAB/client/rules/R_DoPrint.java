/*
 * Opens the reference-table report transaction from a D_UNACTTAB document event and pre-fills its
 * parameters. It finds the report's shortcut, checks that the user has valid operations for it,
 * and starts a user-transaction binder with operation 257. It then sets the title and the first
 * parameter text, empties the other two parameters and fires event 3024 on the parameter data set.
 */
package un.asyref.UNTR2TAB.client.rules;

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
    
    public void apply( KernelEvent e ) {
              // Events that carry any other data are ignored.
              if ( e.getData() instanceof D_UNACTTAB) {
                D_UNACTTAB doc=(D_UNACTTAB)e.getData();
                    int shortcutId=0;
                    // Only the last id in the enumeration is kept; if there are no ids, shortcutId
                    // stays 0.
                    Enumeration  en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
                    while (en.hasMoreElements()) {
                        shortcutId= ( (Integer) en.nextElement()).intValue();
                    }
                     // A null operation table means the user has no access, so a message is shown
                     // and nothing starts.
                     if (ClientBinderInfo.getValidOperations(shortcutId)==null ) {
                                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
                                return;
                    } 
                    Operation operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257);
                    BinderShortcut shortcut=ClientBinderInfo.createBinderShortcut(shortcutId);
                    VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut,operation);
                    
                    // A null binder also leads to the no-access message.
                    if(vb!=null){
                        DataSet  new_doc = vb.getBinder().ds("PAR");
                        vb.getBinder().de("TLE").setString(lng("Reference Database - Nature of transaction #2 Report"));
                        new_doc.de("PA1").setString(lng("Nature of transaction #2 report"));
                        new_doc.de("PA2").setString("");
                        new_doc.de("PA3").setString("");
                        new_doc.fire(new KernelEvent(new_doc,3024));

                    }
                    else{
             KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
        }
           }
    }
    
        private static  String lng(String property) {
            return IntlObj.createMessage("un.asyref", property);
    }
}
