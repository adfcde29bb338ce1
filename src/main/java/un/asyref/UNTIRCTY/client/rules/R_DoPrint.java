/*
 * Handles an event carrying a D_UNACTTAB by opening a report binder for the
 * un.asyref.reports.D_RefTab_Report class and filling in its title and parameters. It takes a
 * shortcut id for that class and checks that the user has valid operations for it. It then starts
 * a user-transaction visual binder with operation 257, sets TLE and PA1 to PA3, and fires event
 * 3024 on the PAR data set. If either rights check fails, a message dialog is shown and no binder
 * is used.
 */
package un.asyref.UNTIRCTY.client.rules;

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

public class R_DoPrint extends Rule
{
  public void apply(KernelEvent e)
  {
    if (e.getData() instanceof D_UNACTTAB)
    {
      D_UNACTTAB doc = (D_UNACTTAB)e.getData();
      // Stays 0 when no shortcut ids are registered for the class, and the rights check below then
      // runs with id 0.
      int shortcutId = 0;
      // Keeps the last shortcut id registered for the report class
      for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report"); en.hasMoreElements(); shortcutId = ((Integer)en.nextElement()).intValue()) ;
      // A null operation map means the user has no rights on this shortcut, so the method returns
      // before it looks up operation 257.
      if (ClientBinderInfo.getValidOperations(shortcutId) == null)
      {
        KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
        return;
      }
      Operation operation = (Operation)ClientBinderInfo.getValidOperations(shortcutId).get(new Integer(257));
      BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
      
      VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
      if (vb != null)
      {
        DataSet new_doc = vb.getBinder().ds("PAR");
        vb.getBinder().de("TLE").setString(lng("Reference Database - TIR member countries Report"));
        new_doc.de("PA1").setString(lng("TIR member countries report"));
        // PA2 and PA3 are set to empty strings rather than left with whatever values they held
        // before.
        new_doc.de("PA2").setString("");
        new_doc.de("PA3").setString("");
        
        // The event is fired only after the title and all three parameters are filled in.
        new_doc.fire(new KernelEvent(new_doc, 3024));
      }
      else
      {
        KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
      }
    }
  }
  
  /**
   * Looks up the translated message for the key in the un.asyref message group.
   */
  private static String lng(String property)
  {
    return IntlObj.createMessage("un.asyref", property);
  }
}
