/*
 * Handles a print request for a D_UNCPRTAB document by opening a report binder and pre-filling it.
 * It looks up the shortcut ids registered for the reference-table report class and checks that the
 * user has valid operations for that shortcut. It then takes operation 257 and starts a
 * user-transaction visual binder. Finally it sets the title and parameters PA1 to PA3 and fires
 * event 3024 on the PAR dataset. If no operations exist or no binder starts, an access-rights
 * message is shown instead.
 */
package un.asyref.UNCPRTAB.client.rules;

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

import un.asyref.UNCPRTAB.D_UNCPRTAB;

public class R_DoPrint extends Rule {

	  
  public void apply (KernelEvent e) {
    if(e.getData() instanceof D_UNCPRTAB)
    {
      D_UNCPRTAB doc = (D_UNCPRTAB)e.getData();
      int shortcutId = 0;
      // Only the last id the enumeration yields is kept; with no registered shortcut, shortcutId
      // stays 0 and the access check below decides.
      Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
      while(en.hasMoreElements()) {
			shortcutId = ((Integer)en.nextElement()).intValue();
      }
      // This check must come first because the next statement calls get on the same result and
      // would throw on null.
      if(ClientBinderInfo.getValidOperations(shortcutId)==null){
			   KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
			   return;
		   }
		   Operation operation = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(Integer.valueOf(257));
		   BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
			 VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
		        if (vb!=null){
			                    DataSet new_doc = vb.getBinder().ds("PAR");
			                    
			                    vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
			                    new_doc.de("PA1").setString(lng("Country report"));
			                    // PA2 and PA3 are cleared so no earlier values remain when event
			                    // 3024 is fired.
			                    new_doc.de("PA2").setString("");
			                    new_doc.de("PA3").setString("");
					      					new_doc.fire(new KernelEvent(new_doc,3024));
				}
		        else {
	                      KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), lng("You do not have access rights"));
		             }
      }
	 }
  /**
   * Messages are resolved against the "un.asyref" resource domain.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }
}
