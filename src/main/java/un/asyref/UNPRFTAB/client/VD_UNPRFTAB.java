/*
 * Configures the client table editor for preference rows and guards deletion and interval
 * termination against dependent preference/country rows. Both guards take the selected row's
 * PRF_COD and ask the document's history verifier whether UN_PRF_CTY holds a matching row at the
 * current time. If it does, they read that row's VALID_TO. The action is refused when VALID_TO is
 * null or not before now. actionPerformed routes the "Terminate_Interval" command through this
 * guard and hands every other command to the base editor.
 */
package un.asyref.UNPRFTAB.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.hte.client.HTE_VisualPage;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualForm;
import so.kernel.client.VisualPage;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNPRFTAB.C_UNPRFTAB;
import un.asyref.UNPRFTAB.D_UNPRFTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPRFTAB extends VD_HTE_Ext implements C_UNPRFTAB {

	
	public void defineClientEditor() {
		addColumnText("PRF_COD", lng("Preference code"),"UN17");
		addColumnText("PRF_DSC", lng("Preference description"),"X35");
		addColumnText("PRF_DSC2", lng("Preference description 2"),"X35");
		addColumnText("PRF_DSC3", lng("Preference description 3"),"X35");
		addColumnText("RUL_COD", lng("Rule code"),"UN17");
		// Stored quota values "0" and "1" display as localized No and Yes.
		addColumnChoice("PRF_QUO", lng("Quota"),new String[] { "0","1"},new String[] {lng("No"),lng("Yes") });
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Prf_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204,255),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules() {
		super.initRules();
	}
	
	// Deletion is refused while a preference/country row still depends on the selected preference
	public void del_base_actionPerformed(ActionEvent e) {
		DebugOutput.print("Start Special Delete ");
		  RestrictedDataPage rpage = this.get_D_HTE().getRestrictedPage();
		  TableRow row = null;
		  // With no selection (a negative index) every check is skipped, and the base delete at
		  // the end runs unchanged.
		  int srow = getTable().getSelectedRow();
		  if(srow >= 0){
			  D_UNPRFTAB doc = (D_UNPRFTAB)getDocument();  
			  Date endDate = null;  
			  row =  (TableRow)rpage.get(srow);
			  // The current instant is the reference date for both the dependency lookup and the
			  // end-date comparison.
			  Date wde = new Date(System.currentTimeMillis());
			  HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			  boolean found = verifier.contains("UN_PRF_CTY",
					  									wde,
					  									new String[] {"PRF_COD"},
					  					            	new Object[] {row.get(getColumnIndex("PRF_COD"))});
			  if(!found){
				  super.del_base_actionPerformed(e);
				  return;
			  }else if(found){
		  			// Only the first match's VALID_TO is read. If several dependent rows exist,
		  			// the others are not consulted.
		  			endDate = (Date)verifier.find("UN_PRF_CTY",
		  										wde,
		  										"VALID_TO",
		  										"PRF_COD", 
		  									    row.get(getColumnIndex("PRF_COD"))).next();
				}
				// A null end date means the dependency is open-ended, so the delete is refused.
				if(found && endDate == null){
					KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table");
					return;
				}
				// Deletion goes ahead only when the dependency has already ended. If now is the
				// 10th, a VALID_TO of the 5th deletes and a VALID_TO of the 20th shows the
				// message.
				if(!endDate.before(wde)){
					KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table");
					return;
				}
				super.del_base_actionPerformed(e);
				return;
		  }
		  super.del_base_actionPerformed(e);
	}

	public void actionPerformed(ActionEvent e) {
		  // Commands are ignored entirely unless a form is selected and its selected page is an
		  // HTE_VisualPage.
		  VisualForm f = getSelectedForm();
		  if(f==null) return;
		  VisualPage p = f.getSelectedPage();
		  if(!((Object) p instanceof HTE_VisualPage)) return;        
		  if("Terminate_Interval".equals(e.getActionCommand())){
		  	// A true result means a dependency blocked termination and the message was already
		  	// shown, so the base handler is skipped.
		  	boolean result = terminateInterval_ext();
		  	if(result){
		  		return;
		  	}else{
		  		super.actionPerformed(e);
		  	}
		  }else
		  	super.actionPerformed(e);
	  }
	
	// Returns true when the interval must not be terminated because of a dependent row
	public boolean terminateInterval_ext(){
		// The default false lets the caller run the base termination, including when nothing is
		// selected.
		boolean result = false;
		RestrictedDataPage rpage = this.get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if(srow >= 0){
			D_UNPRFTAB doc = (D_UNPRFTAB)getDocument();  
			row =  (TableRow)rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());  
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);  
			boolean found = false;
			Date endDate = null;
			found = verifier.contains("UN_PRF_CTY",
	                                    wde,
	                                    new String[] {"PRF_COD"},
										new Object[] {row.get(getColumnIndex("PRF_COD"))});
			if(found){
				endDate = (Date)verifier.find("UN_PRF_CTY",
											        wde,
											        "VALID_TO",
											        "PRF_COD", 
										            row.get(getColumnIndex("PRF_COD"))).next();
			}
			if(found && endDate == null){
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}else if(endDate !=null && !(endDate.before(wde))){
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
		 }
		 return result;
	}

	/**
	 * A new preference detail page is returned on every call.
	 */
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Prf();
	}
	public String lng(String property) {
		return (IntlObj.createMessage("un.asyref", property));
	}
}
