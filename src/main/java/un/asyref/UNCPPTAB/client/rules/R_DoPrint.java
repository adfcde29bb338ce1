/*
 * Opens the country report binder and fills in its parameters when the triggering event carries a
 * D_UNCPPTAB document. It finds a shortcut id for the report class and checks that the shortcut
 * has valid operations. It then starts the binder with the operation stored under key 257. On the
 * started binder it sets the title, writes the parameter dataset "PAR", and finally fires event
 * 3024 on that dataset. If either check fails, the user sees an access-rights message instead.
 */
package un.asyref.UNCPPTAB.client.rules;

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

import un.asyref.UNCPPTAB.D_UNCPPTAB;

/**
 * This rule opens the country report binder and fills in its parameters
 * 
 */
public class R_DoPrint extends Rule {
	
	/*
	 * start the report binder and set the report parameters
	 */
	public void apply(KernelEvent e) {
		// Events whose data is any other type are ignored.
		if (e.getData() instanceof D_UNCPPTAB) {
			D_UNCPPTAB doc = (D_UNCPPTAB) e.getData();
				

				BinderShortcut shortcut;
				VisualBinder vb;
				int shortcutId=0;

				// keep the last shortcut id registered for the report class
				for (Enumeration en = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report"); en.hasMoreElements(); shortcutId = ((Integer) en.nextElement()).intValue());
				
				// shortcutId is still 0 when the enumeration above yielded no ids, and the check
				// then runs with 0.
				if (ClientBinderInfo.getValidOperations(shortcutId)==null){
					KOptionPane.showMessageDialog(DesktopMain
							.sharedInstance(), lng("You do not have access rights")
							);
					return;
				}

				// getValidOperations is called again here rather than reusing the result checked
				// above.
				Operation operation= (Operation)ClientBinderInfo.getValidOperations(shortcutId).get(257);

				shortcut= ClientBinderInfo.createBinderShortcut(shortcutId);

				// A null result means no binder was opened; the else branch then shows the same
				// access-rights message.
				vb= VisualBinderManager.startUserTransactionVisualBinder(shortcut, operation);

				if( vb != null ){

					DataSet	new_doc = (DataSet) vb.getBinder().ds("PAR");
					
					// The title element "TLE" belongs to the binder itself, while the report
					// parameters live in the "PAR" dataset.
					vb.getBinder().de("TLE").setString(lng("Reference Database - Country Report"));
						
					  /*	
						 * Select country report			
						 */
						
					    new_doc.de("PA1").setString(lng("Country report"));
					    // PA2 and PA3 are given empty strings, so only PA1 and TYP carry values.
					    new_doc.de("PA2").setString("");
					    new_doc.de("PA3").setString("");
					    new_doc.de("TYP").setInteger(21);
					    	    
					    // The event is fired only after every parameter is written, so whatever
					    // reacts to it reads the complete set.
					    new_doc.fire( new KernelEvent( new_doc, 3024  ) );
					    
					
				} else {
					KOptionPane.showMessageDialog(DesktopMain
							.sharedInstance(), lng("You do not have access rights")
							);
				}
				
				}
		
				}
	
	/**
	 * Resolves a message key against the "un.asyref" bundle through IntlObj.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
	
}
