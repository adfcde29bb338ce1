/*
 * Configures the client editor for the HS6 code table: its columns, date patterns, page styling
 * and the form page it opens. Deletion and the Terminate_Interval action are guarded by the same
 * check. The selected row's HS6 code is looked up in UN_KWD_HS6 as of the current time, and the
 * action goes ahead only when no entry is found or that entry's VALID_TO has already passed. A
 * refusal shows a message dialog and skips the inherited action; otherwise control passes to the
 * superclass handler.
 */
package un.asyref.UNHS6TAB.client;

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

import un.asyref.UNHS6TAB.C_UNHS6TAB;
import un.asyref.UNHS6TAB.D_UNHS6TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNHS6TAB extends VD_HTE_Ext implements C_UNHS6TAB {
	public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hs6_tab_Bg.jpg"),3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255),false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
	}
	
    public void defineClientEditor() {
        // Column names must match the data elements used by the form page and by the dependency
        // lookups, such as HS6_COD; the third argument is a format string of the same kind passed
        // to the facets in VP_Hs6.
        addColumnText("HS6_COD", lng("Harmonized system code"), "N6");
        addColumnText("HS6_DSC", lng("Harmonized description"), "X88");
        addColumnText("HS4_COD", lng("Heading code"), "N4");
        addColumnText("HS5_COD", lng("Sub-heading code"), "N5");

        // Start and end of validity are parsed and shown day first, with a four-digit year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    @Override
    public void initRules() {
        super.initRules();
    }

    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        // Supplies VP_Hs6, so the editor's form uses that page instead of a generic one.
        return new VP_Hs6();
    }

    // Deletion is refused while the HS6 code is still referenced by a valid keyword entry
    @Override
    public void del_base_actionPerformed(ActionEvent e) {
		   DebugOutput.print("Start Special Delete ");
		  RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		
		   boolean found;
		   TableRow row = null;

		   // A negative index means no row is selected; the inherited delete then runs unchanged.
		   int srow = getTable().getSelectedRow();
		   if (srow>=0) {
		      D_UNHS6TAB doc = (D_UNHS6TAB) getDocument();
		      Date endDate = null;
		      row = (TableRow) rpage.get(srow);
		      // The current time serves both as the date at which UN_KWD_HS6 entries are checked
		      // and as the cut-off for their end of validity.
		      Date wde = new Date(System.currentTimeMillis());
		      HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
		
		      found = verifier.contains("UN_KWD_HS6", wde, new String[] {
		            "HS6_COD", },
		            new Object[] {
		            row.get(getColumnIndex("HS6_COD")),
		      });
		
		      if (found == false) {
		         super.del_base_actionPerformed(e);
		         return;
		      }
		
		      if (found) {
		         // Only the first matching entry's VALID_TO is read; a null value means that
		         // dependency has no end date.
		         endDate = (Date)verifier.find("UN_KWD_HS6",wde ,"VALID_TO","HS6_COD",row.get(getColumnIndex("HS6_COD"))).next();
		      }
		
		      if (found && endDate==null) {
					KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table"); 
					return;
		      }
		      else{
		         // Example: an entry whose VALID_TO lies before now no longer blocks the delete,
		         // while one ending later than now still does.
		         if (endDate.before(wde) == true) {
		         	super.del_base_actionPerformed(e);
		         } else{
							KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table"); 
							return;
		         }	
		      }
		   }  else{
		   	super.del_base_actionPerformed(e);
		   }
    }
    

	@Override
	public void actionPerformed(ActionEvent e) {
		// Nothing is done unless a form is selected and its current page is a historized table
		// page.
		VisualForm f = getSelectedForm();
		if (f == null)
			return;
		
		VisualPage p = f.getSelectedPage();
		if (!(p instanceof HTE_VisualPage))
			return;
		
		boolean result = false;
		// When terminateInterval_ext returns true the refusal has already been shown, so the
		// inherited termination is skipped; every other command, and an allowed termination, falls
		// through to the superclass.
		if ("Terminate_Interval".equals(e.getActionCommand())){
			result = terminateInterval_ext();
		  if(result == true) return;
		}
		
		super.actionPerformed(e);
	}
	
	// Returns true when termination is refused because of a still valid dependency
	public boolean terminateInterval_ext() {
		boolean result = false; 

		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		  int srow = getTable().getSelectedRow();
		  if (srow>=0) {
		      D_UNHS6TAB doc = (D_UNHS6TAB) getDocument();
		      TableRow row = (TableRow) rpage.get(srow);
		      Date wde = new Date(System.currentTimeMillis());
		      HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

					Date endDate1 = null;
					// Same dependency test as the delete handler: a null VALID_TO, or one not
					// before now, blocks termination and returns true; no selection or no match
					// returns false.
					boolean found1  =  verifier.contains("UN_KWD_HS6", wde, 
							new String[] {"HS6_COD", },new Object[] {row.get(getColumnIndex("HS6_COD")),});
					if (found1 == true) {
					  endDate1 = (Date) verifier.find("UN_KWD_HS6",wde ,"VALID_TO","HS6_COD",row.get(getColumnIndex("HS6_COD"))).next();						
					}

					if (found1 == true){
						  if(endDate1 == null) {
									KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table"); 
									result = true;
									return result;
							}
							else {
							 if(endDate1.before(wde) == false) {
								 KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table"); 
								 result = true;
								 return result;
							 }	
							}
					}
		  }
		  return result;
	}
	
    @Override
    public String lng(String s) {
        // Looks up translated text in the un.asyref message bundle.
        return IntlObj.createMessage("un.asyref", s);
    }
    
}
