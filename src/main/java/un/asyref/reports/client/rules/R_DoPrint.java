/*
 * Rule that opens a new D_RefTab_Report transaction preset for one report. It finds the shortcut
 * ID registered for that class, checks that the user has operations on it, and starts a
 * user-transaction binder with operation 257. It then fills TLE, PAR.TYP, PA2 and PA3 and fires
 * event 3024 on the PAR dataset.
 */
package un.asyref.reports.client.rules;

import java.util.Enumeration;

import so.hte.client.VD_HTE;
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

public class R_DoPrint extends Rule {

  private int Rank;
  private String title;
  private VD_HTE vd;

  public R_DoPrint(String title, int Rank, VD_HTE vd) {
    this.title = title;
    this.Rank = Rank;
    this.vd = vd;
  }
  public void apply(KernelEvent e) {
    int shortcutId = 0;
    Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass(
        "un.asyref.reports.D_RefTab_Report");
    // Each pass overwrites shortcutId, so the last ID listed wins; with none listed it stays 0.
    while (en.hasMoreElements()) {
      shortcutId = ((Integer)en.nextElement()).intValue();
    }

    // A null operation table means no rights on this shortcut; the user is told and nothing is
    // started.
    if(ClientBinderInfo.getValidOperations(shortcutId)==null) {
      KOptionPane.showMessageDialog(
         DesktopMain.sharedInstance(),lng("You do not have access rights"));
      return;
    }

    Operation operation = (Operation) ClientBinderInfo.getValidOperations(
        shortcutId).get(new Integer(257));
    BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(
        shortcutId);
    VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(
        shortcut,
        operation);
    // A null binder gets the same access-rights message.
    if (vb != null) {
      DataSet new_doc = vb.getBinder().ds("PAR");
      vb.getBinder().de("TLE").setString(lng(title));
      // Rank must be a valid index into the REPORT_TYPE lists, 0 to 79.
      new_doc.de("TYP").setInteger(Rank);
      new_doc.de("PA2").setString("");
      new_doc.de("PA3").setString("");
      new_doc.fire(new KernelEvent(new_doc, 3024));
    } else {
      KOptionPane.showMessageDialog(
         DesktopMain.sharedInstance(),lng("You do not have access rights"));
    }
  }
    private static String lng(String property) {
             return IntlObj.createMessage("un.asyref", property);
    }
}
