/*
 * Defines the client editor of the customs officers table: its two text columns and date patterns,
 * the grid's background and row sizing, and VP_Cof as its detail page. Deleting or terminating the
 * selected row first asks the document's HTVerifier whether UN_COF_SHD or UN_COF_WHS holds a row
 * with the same COF_COD for the current date. If one does, the VALID_TO read from it decides: an
 * empty value, or one not before now, blocks the action with a message. Otherwise the inherited
 * delete or termination runs, and actionPerformed sends only the "Terminate_Interval" command
 * through terminateInterval_ext.
 */
package un.asyref.UNCOFTAB.client;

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

import un.asyref.UNCOFTAB.C_UNCOFTAB;
import un.asyref.UNCOFTAB.D_UNCOFTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * View Controller : VD_UNCOFTAB
 */
public class VD_UNCOFTAB extends VD_HTE_Ext 
  implements C_UNCOFTAB  
{

	
	
  public VD_UNCOFTAB()
  {
    super();
  }
  
  
  public void defineClientEditor()
  {
  	// The formats "UN17" and "X35" match the ones VP_Cof gives to the same data elements, so a
  	// change here should be made there as well.
  	addColumnText("COF_COD",   lng("Examining officer code"), "UN17");
  	addColumnText("COF_NAM", lng("Examining officer name"), "X35");
  	// The start and end of each row's validity interval are shown as day/month/year.
  	setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }



  public void setVisualPageDefault(VP_AbstractEditor vp)
  {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cof_tab_Bg.jpg"), 
                          3);
    vp.setBackgroundFilter(new Color(204,204,204,255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }  


  public void initRules()
  {
    super.initRules();
  }


  public VP_HTE_Ext createVP_HTE_Ext()
  {
    // The detail page built for each form is a VP_Cof, which lays out and binds its own fields.
    return new VP_Cof(); 
  }



  /**
   * Deletes the selected row.
   *
   * Rule : A row can not be deleted while UN_COF_SHD or UN_COF_WHS holds a row
   *        with the same COF_COD whose VALID_TO is empty or not before today.
   *        Otherwise the default deletion is called.
   */
  public void del_base_actionPerformed(ActionEvent ae) {
  	DebugOutput.print("Start Special Delete ");
  	RestrictedDataPage rpage;
  	TableRow row = null;
  	int srow;
  	Date wde;
  	boolean found ;
  	boolean found1;
  	
  	rpage = get_D_HTE().getRestrictedPage();
  	// A negative index means no row is selected; the dependency check is then skipped and the
  	// inherited delete at the end of the method runs.
  	srow =getTable().getSelectedRow();
  	
    if(srow >= 0)
    {
    	D_UNCOFTAB doc = (D_UNCOFTAB)getDocument();
    	HTVerifier verifier;
    	
    	Date endDate1 = null;
    	Date endDate2 = null;
    	row = rpage.get(srow);
    	// The current moment is both the reference date passed to the verifier and the value each
    	// VALID_TO is compared with.
    	wde = new Date(System.currentTimeMillis());
  		verifier = ClientHTVerifier.getHTVerifier(doc);
  		// Both dependent tables are searched with the selected row's COF_COD, so a match in either
  		// one can block the delete.
  		found = verifier.contains("UN_COF_SHD",wde,new String[] {"COF_COD"},new Object[] {row.get(getColumnIndex("COF_COD"))});
  		found1 = verifier.contains("UN_COF_WHS",wde,new String[] {"COF_COD"},new Object[] {row.get(getColumnIndex("COF_COD"))});
  		if ( (!found) && (!found1) )
  		{
  			super.del_base_actionPerformed(ae);
          	return;
  		}
  		else
  		{
  			if ( found)
  			{
  				// find(...).next() is only reached when contains reported a match, and only the
  				// first VALID_TO returned is read.
  				endDate1 = (Date)verifier.find("UN_COF_SHD",wde,"VALID_TO","COF_COD",row.get(getColumnIndex("COF_COD"))).next();
  				
  			}
  			if ( found1)
  			{
  				 endDate2 = (Date)verifier.find("UN_COF_WHS",wde,"VALID_TO","COF_COD",row.get(getColumnIndex("COF_COD"))).next();
  			}
  			
  			// An empty VALID_TO means the dependent row is still open, so the delete is refused
  			// before any date comparison.
  			if ((found && endDate1==null)||(found1 && endDate2==null))
  			{
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                              "This row has a dependency with another table"
                                              );
                return; 				
  			}
                else
  			{
                	 // The comparison uses full Date values, time of day included: with now at
                	 // 10:00 on 10/05, a VALID_TO of 10/05 at 12:00 blocks the delete, while one
                	 // of 09/05 lets it proceed.
                	 if ( (endDate1 != null && !endDate1.before(wde) ) || (endDate2 != null && !endDate2.before(wde) ) )
  	  			{
  	                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
  	                                              "This row has a dependency with another table"
  	                                              );
  	                return; 				
  	  			}
                	 else
                	 {
               
                 		super.del_base_actionPerformed(ae);
                    	return;	
                	 }
  			}

  		}

    }
    // Reached only when no row is selected.
    super.del_base_actionPerformed(ae);
  }

  
  /** Implementation du terminate interval*/
    public void actionPerformed(ActionEvent ae)	
    {	
        //---------------------------------------------------------------------
        // Special case : Terminating of a row in an interval.
        //---------------------------------------------------------------------
        VisualForm currForm   = this.getSelectedForm();
        // With no selected form, or a page that is not an HTE_VisualPage, the method returns
        // without calling the superclass, so the action is dropped.
        if(currForm == null)
          return;
        VisualPage currPage = currForm.getSelectedPage();
        if(!(currPage instanceof HTE_VisualPage))
          return;
    
        // A true result from the check cancels the termination; false, or any other command, falls
        // through to the inherited handling.
        if("Terminate_Interval".equals(ae.getActionCommand()))
        {
          // Dependency checking : cancel the termination and show an error
          // message if the row is still referenced by another table.
          
        	boolean result=terminateInterval_ext();
        	if (result)
        	{ return;
        	}
        }
        super.actionPerformed(ae);
    }


    /**
     * Checks whether the selected row may be terminated.
     *
     * @return true if the row has a dependency and the termination must be cancelled
     */
    public boolean terminateInterval_ext() {
    	
            RestrictedDataPage rpage;
            TableRow row = null;
            int srow;
            Date wde;
            HTVerifier verifier;
            boolean result=false;
    	rpage = get_D_HTE().getRestrictedPage();
    	srow =getTable().getSelectedRow();
    	// With no selected row the result stays false and the termination goes ahead.
    	if(srow >= 0)
        {
        	D_UNCOFTAB doc = (D_UNCOFTAB)getDocument();
        	boolean found ;
        	boolean found1;	 
         	Date endDate1 = null;
        	Date endDate2 = null;
            	row = rpage.get(srow);
                wde = new Date(System.currentTimeMillis());
      		verifier = ClientHTVerifier.getHTVerifier(doc);
      	    found = verifier.contains("UN_COF_SHD",wde,new String[] {"COF_COD"},new Object[] {row.get(getColumnIndex("COF_COD"))});
      		found1 = verifier.contains("UN_COF_WHS",wde,new String[] {"COF_COD"},new Object[] {row.get(getColumnIndex("COF_COD"))});
      		
      		if ( found)
      		{
      			endDate1 = (Date)verifier.find("UN_COF_SHD",wde,"VALID_TO","COF_COD",row.get(getColumnIndex("COF_COD"))).next();
      		}
      			if ( found1)
      			{
      				 endDate2 = (Date)verifier.find("UN_COF_WHS",wde,"VALID_TO","COF_COD",row.get(getColumnIndex("COF_COD"))).next();
      			}
      			 
      		 // Same blocking rules as the delete: an empty VALID_TO in a matching dependent row
      		 // stops the termination.
      		 if ((found && endDate1==null)||(found1 && endDate2==null))
               { 
      	       KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
      	                                "Impossible To terminate this row : This row has a dependency with another table");
      	        result=true;
      	        return result;
      	      }
      		// A dependent VALID_TO that is now or later also blocks; only rows that ended earlier
      		// let the termination proceed.
      		if ((endDate1!=null && !endDate1.before(wde)) || (endDate2!=null && !endDate2.before(wde)))
                   { 
            	     KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
            	                   "Impossible To terminate this row : This row has a dependency with another table");
            	         result=true;
            	        return result;
            	     }
                
        }
    	return result;
    }
    
    
     
    /**
     * Returns the localized message of the "un.asyref" bundle.
     */
    public String lng(String property){		
      // Messages are looked up in the "un.asyref" bundle by their English text, which serves as
      // the key.
      return IntlObj.createMessage("un.asyref", property);
    }

  

} // close class VD_UNCOFTAB
