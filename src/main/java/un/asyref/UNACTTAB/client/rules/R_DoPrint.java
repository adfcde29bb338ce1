/*
 * When fired with a D_UNACTTAB document, this rule opens the reference-table report binder in a
 * new user transaction and presets its parameters. It looks up a shortcut id for the report class
 * and checks that valid operations exist for it. It then starts a visual binder with operation
 * 257, writes the title and the PAR data set, and fires event 3024 on PAR. Both failed checks end
 * in the same access-rights dialog.
 */
package un.asyref.UNACTTAB.client.rules;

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
  public void apply(KernelEvent e){

    if (e.getData() instanceof D_UNACTTAB){
       D_UNACTTAB doc = (D_UNACTTAB)e.getData();

      int shortcutId = 0;
       // If several shortcut ids exist, the loop keeps the last one; if there are none, shortcutId
       // stays 0 and the access check below runs with 0.
       Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
       while(en.hasMoreElements()) {
         shortcutId = ((Integer)en.nextElement()).intValue();
       }

      if (ClientBinderInfo.getValidOperations(shortcutId)==null){
          KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
        return;
       }

      Operation operation = ClientBinderInfo.getValidOperations(shortcutId).get(257);
      BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
      VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
      if (vb!=null){
        DataSet new_doc = vb.getBinder().ds("PAR");

        vb.getBinder().de("TLE").setString(lng("Reference Database")+" ");

        new_doc.de("PA1").setString(lng("Report"));
        new_doc.de("PA2").setString("");
        new_doc.de("PA3").setString("");
        new_doc.de("TYP").setInteger(5);
        // The event is fired only after PA1, PA2, PA3 and TYP are set, so the handler for code
        // 3024 reads the filled parameters.
        new_doc.fire(new KernelEvent(new_doc,3024));
      }else{
        KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
      }
    }
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }
}
