/*
 * Visual document for the mode-of-transport table editor. It defines the code and description
 * columns, the date patterns, the page styling and the VP_Mot detail page. It also guards the
 * delete and "Terminate_Interval" actions. Before either action it asks the client historical
 * verifier whether table UN_CTY_MOT references the selected row's MOT_COD at the current time. It
 * blocks the action with a dialog when that reference has no end date or an end date not before
 * now; otherwise the superclass handles the action.
 */
package un.asyref.UNMOTTAB.client;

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

import un.asyref.UNMOTTAB.C_UNMOTTAB;
import un.asyref.UNMOTTAB.D_UNMOTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNMOTTAB extends VD_HTE_Ext implements C_UNMOTTAB
   {
	private static final long serialVersionUID = 1L;

	

public void defineClientEditor()
    {
        // The third argument is a format key; VP_Mot binds its fields with the same keys, so
        // column and form formatting match.
        addColumnText("MOT_COD", lng("Mode of transport code"), "MotCod");
        addColumnText("MOT_DSC", lng("Mode of transport description"), "MotDsc");
        addColumnText("MOT_DSC2",lng("Mode of transport description 2"),"X35");
        addColumnText("MOT_DSC3",lng("Mode of transport description 3"),"X35");
        // Start and end dates are shown as day/month/year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }// defineClientEditor

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Mot_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}// setVisualPageDefault


	public void initRules()
	{
		super.initRules();

	}// initRules


	/**
	 * Supplies the detail page shown for a selected row.
	 */
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		return new VP_Mot();


	}// createVP_HTE_Ext




	public void del_base_actionPerformed(ActionEvent event) {
		DebugOutput.print("Start Special Delete ");
		
		
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		Date endDate1 = null;
		Date endDate2 = null;
		
		// A negative index means no row is selected; the dependency check is then skipped and the
		// base delete runs directly.
		int srow = getTable().getSelectedRow();
		if(srow>=0){	

			D_UNMOTTAB doc = (D_UNMOTTAB)getDocument();
			row = rpage.get(srow);
			// The current time is the reference moment for every verifier lookup below.
			Date wde = new Date(System.currentTimeMillis());	

			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

			boolean found = 
				verifier.contains(
						"UN_CTY_MOT", wde, 
						new String[]{"MOT_COD"}, 
						new Object[]{row.get(getColumnIndex("MOT_COD"))});
			
			boolean found1=verifier.contains(
					"UN_CTY_MOT", wde, 
					new String[]{"MOT_COD"}, 
					new Object[]{row.get(getColumnIndex("MOT_COD"))});
			
			if (found || found1) 
			{	
				if (found) {
				 // Takes VALID_TO from the first matching UN_CTY_MOT record returned by find.
				 endDate1=(Date)verifier.find("UN_CTY_MOT", wde, "VALID_TO", "MOT_COD", row.get(getColumnIndex("MOT_COD"))).next();}
				 if (found1) {
					 endDate2=(Date)verifier.find("UN_CTY_MOT", wde, "VALID_TO", "MOT_COD", row.get(getColumnIndex("MOT_COD"))).next();
				 }
				 
					// A null VALID_TO means the referencing record is open-ended, so the delete is
					// refused.
					if ((found && endDate1==null)||(found1 &&endDate2==null)) {
						KOptionPane.showMessageDialog(
								DesktopMain.sharedInstance(),
								"This row has a dependency with another table");
						return;
					}
					else
						if (!endDate1.before(wde) ||!endDate2.before(wde)){
							KOptionPane.showMessageDialog(
									DesktopMain.sharedInstance(),
									"This row has a dependency with another table");
							return;
						}
				}
				
		}
		// Reached when no row is selected or no reference blocked the delete.
		super.del_base_actionPerformed(event);	
	}



	public void actionPerformed(ActionEvent event) {		 
		 VisualForm f = getSelectedForm();
	        if (f == null) {
	            return;
	        }

	        VisualPage p = f.getSelectedPage();
	        if (!(p instanceof HTE_VisualPage)) {
	            return;
	        }

	        // Only "Terminate_Interval" is intercepted. A true result means the dialog already
	        // refused it, so the method returns; otherwise the superclass performs the termination
	        // as for any other command.
	        if ("Terminate_Interval".equals(event.getActionCommand())) {
	            boolean result = terminateInterval_ext();
	            if (result) {
	                return;
	            }
	        }

	        super.actionPerformed(event);
		
	}
	
	/**
	 * Returns true when termination must be blocked, after showing the dialog; false lets the
	 * caller continue with the normal action.
	 */
	public boolean terminateInterval_ext() {
		 boolean result = false;
	        RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
	        Date endDate1 = null;
	        TableRow row = null;
	        int srow = getTable().getSelectedRow();

	        if (srow >= 0) {
	            D_UNMOTTAB doc = (D_UNMOTTAB)getDocument();
	            row = rpage.get(srow);

	            Date wde = new Date(System.currentTimeMillis());
	            HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

	            boolean found =
	                verifier.contains("UN_CTY_MOT", wde, new String[] { "MOT_COD"
	                    }, new Object[] { row.get(getColumnIndex("MOT_COD")) });
	           
	            if (found) {
	               endDate1 = (Date)verifier.find("UN_CTY_MOT", wde, "VALID_TO", "MOT_COD", row.get(getColumnIndex("MOT_COD"))).next();
	            }

	            if (found && endDate1 == null) {
	                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
	                    "Impossible To terminate this row : This row has a dependency with another table");
	                result = true;
	            } else {
	                // The null check keeps rows with no reference (found false, endDate1 null)
	                // from being blocked.
	                if ((endDate1 != null) && !endDate1.before(wde)) {
	                    KOptionPane.showMessageDialog(DesktopMain
	                        .sharedInstance(),
	                        "Impossible To terminate this row : This row has a dependency with another table");
	                  result = true;
	                }
	              
	            }
	        }

	        return result;
	    }
	

	/**
	 * 
	 * @param property (without I18N Package)
	 */
	public String lng(String property) {
		// Public unlike the other lng helpers, but it resolves keys within the same "un.asyref"
		// package.
		return IntlObj.createMessage("un.asyref", property);
	}

	}
