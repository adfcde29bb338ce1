/*
 * Rule that opens the reference table report. It finds a shortcut for the report class, checks
 * that operations are available for it, starts the report binder and fills in its parameters.
 */
package un.asyref.UNATITAB.client.rules;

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

import un.asyref.UNATITAB.D_UNATITAB;

/**
 * Opens the reference table report.
 *
 */

   public class R_DoPrint extends Rule {
	
	   public void apply(KernelEvent e) {
		
	        // Events carrying any other data are ignored.
	        if (e.getData() instanceof D_UNATITAB) {
	            final D_UNATITAB doc = (D_UNATITAB)e.getData();
	                          
	            // Use the last shortcut registered for the report class
	            int shortcutId = 0;
	            // The loop keeps only the last id the enumeration yields; with no ids, shortcutId
	            // stays 0 and is still used below.
	            Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
	            while (en.hasMoreElements()) {
	            	shortcutId = ((Integer)en.nextElement()).intValue();
	            }
	    	    // A null operation set counts as no access: a message is shown and nothing opens.
	    	    if(ClientBinderInfo.getValidOperations(shortcutId)==null){
	    	    	 KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
	                 return;
	    	    }
	
	            // The operation keyed 257 is taken from the valid set; a null binder from the
	            // start call below also leads to the no-access message.
	            Operation operation = ClientBinderInfo.getValidOperations(shortcutId)
	                                 .get(257);
	            BinderShortcut shortcut = ClientBinderInfo.createBinderShortcut(shortcutId);
	
	            VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);
	            if (vb != null) {
	                // Values go into the binder's PAR data set and its TLE element, and event 3024
	                // is fired on PAR only after every value is set.
	                DataSet new_doc = vb.getBinder().ds("PAR");
	                vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
	                new_doc.de("PA1").setString(lng("Country report"));
	                new_doc.de("PA2").setString("");
	                new_doc.de("PA3").setString("");
	                new_doc.de("TYP").setInteger(12);
	                new_doc.fire(new KernelEvent(new_doc, 3024));
	
	            }
	            else 
	            	KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),lng("You do not have access rights"));
	        }
	    }
	
	     private static String lng(String property)
	    {
	        return IntlObj.createMessage("un.asyref", property);
	    }
	
}
