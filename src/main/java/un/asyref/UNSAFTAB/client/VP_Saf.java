/*
 * Builds the form page for editing one requested-action row. The constructor styles the page,
 * initVisualControls places captions and four controls at fixed coordinates, and initFacets binds
 * the controls to the Form data set elements REQ_ACT, ACT_NBR, VALID_FROM and VALID_TO. initRules
 * registers a cell verifier that enables or disables the action and starting date controls
 * depending on the row's stored action. The controls are single fields of the page, so any enabled
 * state the verifier sets stays until it next runs.
 */
package un.asyref.UNSAFTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNSAFTAB.C_UNSAFTAB;
import un.asyref.UNSAFTAB.D_UNSAFTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Saf extends VP_HTE_Ext implements C_UNSAFTAB 
{
	 /**
	  * These are transient, so they are left out of the page's serialized state; initFacets binds
	  * them, and the verifier in initRules toggles the action and starting date ones.
	  */
	 private transient KTextField		Fld_ReqAct		 	= new KTextField();
	 private transient KTextField		Fld_ActNbr		 	= new KTextField();
	 private transient KPopupBox		Fdt_StartingDate		=	new KPopupBox();
	 private transient KPopupBox		Fdt_EndingDate		        =	new KPopupBox();	 
		  
	
	        	
  /**
   * initVisualPage runs first, so the default colours, fonts and borders are already set when
   * initVisualControlsI18n runs.
   */
  public VP_Saf() {
  super();
   initVisualPage(); 
   
   initVisualControlsI18n();
   
  }

		 public void initVisualPage()
				    {


								
								// Borders below are taken by index from AWVisualTemplate.borders,
								// and the focused, focused-error and focused-warning states all
								// share index 4; each colour setter takes two colours and a flag.
								this.setSize((int) 400, (int) 300);
								

								this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
								
								this.setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);				
								this.setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));				
								this.setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));				
								this.setDefaultPageBorder(underlineFieldBorder);				
								this.setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
							    this.setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
							    this.setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
							    this.setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
							    this.setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
							    this.setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
							    this.setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
							    this.setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
							    this.setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
							    this.setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
						        this.setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
						        this.setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
						        this.setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
						        this.setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
						        this.setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));



	              
				       
                                 
    }

            public void initVisualControls()
				  {
			                 // Captions at y 39 and 102 sit above the controls at y 62 and 125 and
			                 // share their x positions (16, 480 and 133), and each control's add
			                 // call repeats its caption text.
			                 addTitleStripe(  0, 4, 209, 24,lng("Table of actions/Safeguards"));	
					         add(16, 39, 200, 20,                           lng("Requested action"));
					         add(480, 39, 200, 20,                          lng("Action Number"));
					         add(16, 102, 90, 20,                           lng("Starting date"));
				                 add(133, 102, 90, 20,                          lng("Ending date"));
					         add(16, 62, 400, 20, Fld_ReqAct ,lng("Requested action"));
					         add(480, 62, 50, 20, Fld_ActNbr ,lng("Action Number"));
					         add(16, 125, 100, 20, Fdt_StartingDate,lng("Starting date"));
				                 add(133, 125, 100, 20, Fdt_EndingDate,lng("Ending date"));

				               
				       
	                     
                     	 }

                    public void initFacets()
				    {
     		 	 	         // The base class's facets are set up before these four bindings, and
     		 	 	         // each binding links a control to the Form data element of the
     		 	 	         // matching column.
     		 	 	         super.initFacets();   
                                         D_UNSAFTAB doc = (D_UNSAFTAB) getDocument();
                                         DataSet formData = doc.ds("Form");
    	                           	
    	                           	    addFacetText(Fld_ReqAct, formData.de("REQ_ACT"), "X50");
    	                           	    addFacetText(Fld_ActNbr, formData.de("ACT_NBR"), "X5");
    	                                addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
    	                                addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
	
	
	                                    				 				 
    				    }
    
			    public void initRules()
			    {
			    	                  // Locks the action and starting date fields once the row already has a stored action
			    	                  CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
				                  // Ignores the value being verified and the column, and tests the
				                  // row's getOriginal entry for REQ_ACT: null or the empty string
				                  // leaves the controls enabled, while any other value, such as
				                  // "ABC", disables them.
				                  public void verify(Object value, RestrictedDataPage page, int row, int column)
					          {
						

						         TableRow r   = page.get(row);			
				                         D_UNSAFTAB doc = (D_UNSAFTAB) getDocument();
				                         if  (r.getOriginal(doc.getColumnIndex("REQ_ACT"))  !=  null  &&  !"".equals(r.getOriginal(doc.getColumnIndex("REQ_ACT")))) 
				                         {
								
					  	                  Fld_ReqAct.setEnabled(false);
					      	              Fld_ReqAct.setEditable(false);
					      	              Fdt_StartingDate.setEnabled(false);
				                         }
					 
					             else
					             {
						         // This branch is needed because the controls stay disabled after
						         // a locked row until it runs.
						         Fld_ReqAct.setEnabled(true);
						         Fld_ReqAct.setEditable(true);
						         Fdt_StartingDate.setEnabled(true);
						         Fdt_StartingDate.setEditable(true);
							      }

					 
					       	    }
				    };
				    
                                    D_UNSAFTAB doc = (D_UNSAFTAB) getDocument();
				    // The same rule instance is registered twice, at the REQ_ACT column and at the
				    // index getColumnCount() returns, so both registrations apply the same lock
				    // test.
				    doc.addCellVerifierAtColumn(doc.getColumnIndex("REQ_ACT"), chkLockFieldRule);
		                    doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);	  
				    
				 
			    }
			    
	    	/**
	    	 * Looks captions up in the un.asyref message bundle, the same bundle VD_UNSAFTAB uses.
	    	 */
	    	private static String  lng(String property) 
  	    	{
				return IntlObj.createMessage("un.asyref", property);
		       }
			    
  transient Border  border = null;

}
