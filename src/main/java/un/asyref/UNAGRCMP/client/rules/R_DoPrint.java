/*
 * Opens the report binder when applied to an event whose data is a D_UNAGRCMP document. It looks
 * up the shortcut id registered for D_RefTab_Report, checks that this shortcut has valid
 * operations, starts a user-transaction binder with operation 257, fills in the title and the
 * parameter fields, and then fires event 3024 on the parameter set. If there are no valid
 * operations or no binder is returned, it shows an access-rights message instead.
 */
package un.asyref.UNAGRCMP.client.rules;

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

import un.asyref.UNAGRCMP.D_UNAGRCMP;

	public class R_DoPrint extends Rule {
		public void apply(KernelEvent e) {
		
			if(e.getData() instanceof D_UNAGRCMP){
				D_UNAGRCMP doc = (D_UNAGRCMP)e.getData();
			
				/**
				 * Recupero lo shortcut (id) associato alla classe che
				 * apre il binder per la gestione delle stampe
				 */	
				
				int shortcutId = 0;
            // The loop keeps only the last id returned; if the class has no shortcut, shortcutId
            // stays 0.
            Enumeration shortcuts = ClientBinderInfo.getAllShortcutIdsForClass("un.asyref.reports.D_RefTab_Report");
            while (shortcuts.hasMoreElements()){
                shortcutId = ((Integer) shortcuts.nextElement()).intValue();
                }

            // A null operation map means the user may not use this shortcut, so the rule stops
            // after the message.
            if(ClientBinderInfo.getValidOperations(shortcutId)==null) {
                KOptionPane.showMessageDialog(so.kernel.client.DesktopMain.sharedInstance(),lng("You do not have access rights"));
                return;
            }
            Operation op = (Operation) ClientBinderInfo.getValidOperations(shortcutId).get(257);  
            BinderShortcut sh = ClientBinderInfo.createBinderShortcut(shortcutId);
            
				VisualBinder vb = VisualBinderManager.startUserTransactionVisualBinder(sh, op);
				
				if(vb != null){
					DataSet new_doc = vb.getBinder().ds("PAR");
						
					//Inserisco il nome del report
					vb.getBinder().de("TLE").setString(lng("Reference Database - Company Agreement Report"));
					
					//Inserisco il tipo stampe							
					new_doc.de("PA1").setString(lng("report"));
					new_doc.de("PA2").setString("");
					new_doc.de("PA3").setString("");

					// The event is fired only after the title and all three parameters are set, so
					// whatever handles it sees the complete values.
					new_doc.fire(new KernelEvent(new_doc, 3024));

				}else{
					KOptionPane.showMessageDialog(so.kernel.client.DesktopMain.sharedInstance(),lng("You do not have access rights"));
				}
				
			
			}
		}
	
		private static String lng(String str) {
		return IntlObj.createMessage("un.asyref",str);
	}
	}
