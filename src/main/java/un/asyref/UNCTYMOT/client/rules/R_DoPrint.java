/*
 * Handles a kernel event carrying a D_UNCTYMOT document by opening the country report transaction
 * and filling in its parameters. It resolves a shortcut id for the report class and checks that
 * operations exist for it. It then starts a visual binder with the operation stored under key 257,
 * writes the title and three parameter values, and fires event 3024 on the parameter set. Events
 * carrying any other data are ignored.
 */
package un.asyref.UNCTYMOT.client.rules;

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

import un.asyref.UNCTYMOT.D_UNCTYMOT;

public class R_DoPrint extends Rule
{
    public void apply(KernelEvent e)
    {
        if (e.getData() instanceof D_UNCTYMOT)
        {
            D_UNCTYMOT doc=(D_UNCTYMOT)e.getData();
        
            // Stays 0 when no shortcut is registered for the report class; the loop keeps only the
            // last id enumerated, so ids 5 then 9 give 9.
            int shortcutId = 0;

            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (en.hasMoreElements())
                shortcutId = ((Integer)en.nextElement()).intValue();
       
            // A null operation table counts as no access, and the method returns before the lookup
            // by key 257 below.
            if (ClientBinderInfo.getValidOperations(shortcutId)==null)
            {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
                return; 
            }
            Operation operation = (Operation)ClientBinderInfo.getValidOperations(shortcutId).get(257);
            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

      
            // A binder that could not be started gets the same access rights message as a missing
            // operation table.
            if (vb != null)
            {   
                // Set report parameters
                DataSet new_doc = vb.getBinder().ds("PAR");
                 
                // Refresh title
                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
                                        
                new_doc.de("PA1").setString(lng("Country report"));
                new_doc.de("PA2").setString("");
                new_doc.de("PA3").setString("");
                // Fired only after PA1 to PA3 are set, so handlers of code 3024 see the complete
                // parameters.
                new_doc.fire(new KernelEvent(new_doc,3024));                            
            }
            else
            {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
                return; 
            }
        }    
    }


    /**
     * Resolves the text through IntlObj in the un.asyref message bundle.
     */
    private static String lng(String property) { return IntlObj.createMessage("un.asyref", property); }     

}
