/*
 * Builds the form page for one seals party row. The constructor applies the page styling,
 * initVisualControls places captions, the code and description fields and two date pickers at
 * fixed coordinates, and initFacets binds them to the Form data set elements SEA_COD, SEA_DSC,
 * VALID_FROM and VALID_TO. initRules registers a cell verifier that disables the code and starting
 * date controls when the row's stored code is non-empty. The controls are single fields of the
 * page, so an enabled state set by the verifier persists until it next runs.
 */
package un.asyref.UNSEATAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNSEATAB.C_UNSEATAB;
import un.asyref.UNSEATAB.D_UNSEATAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Sea extends VP_HTE_Ext implements C_UNSEATAB 
{
	private static final long serialVersionUID = 1L;
	/**
	 * These transient controls are excluded from serialization; initFacets binds them, and the
	 * verifier in initRules toggles the code and starting date ones.
	 */
	private transient KTextField		Fld_SeaCode		 	= new KTextField();
	 private transient KTextField		Fld_SeaDescription		 	= new KTextField();
	
	 private transient KPopupBox		Fdt_StartingDate		=	new KPopupBox();
	 private transient KPopupBox		Fdt_EndingDate		        =	new KPopupBox();	 
		  
	
	        	
  /**
   * initVisualPage must run before initVisualControlsI18n so the defaults it sets are already in
   * place.
   */
  public VP_Sea() {
  super();
   initVisualPage(); 
   
   initVisualControlsI18n();
   
  }

		 public void initVisualPage()
				    {


								
								// The page is 400 by 300. Border entries come from
								// AWVisualTemplate.borders by index: the three focused states all
								// use index 4, and labels use index 0.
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
			                 // The title stripe spans the full 400 page width. The code field at x
			                 // 28 is 30 wide, and the description caption at y 92 sits above its
			                 // field at y 112.
			                 addTitleStripe(  0, 4, 400, 24,lng("Seals party"));	
					            
					         add(16, 32, 84, 24,                            lng("Code"));
				                 add(158, 32, 84, 24,                           lng("Starting date"));
				                 add(268, 32, 84, 24,                           lng("Ending date"));
					         add(16, 92, 84, 24,                            lng("Description"));
					         add(28, 64, 30, 20, Fld_SeaCode ,lng("Seals party, code"));
					         add(170, 64, 100, 20, Fdt_StartingDate,lng("Starting date"));
					         add(280, 64, 100, 20, Fdt_EndingDate,lng("Ending date"));	                   
					         add(28, 112, 350, 20, Fld_SeaDescription , lng("Seals party, description"));
				       
	                     
                     	 }

                    public void initFacets()
				    {
     		 	 	         super.initFacets();   
                                         // The plain Document type is enough here because only ds
                                         // and de are called on it; super.initFacets runs before
                                         // these bindings.
                                         Document doc = getDocument();
                                         DataSet formData = doc.ds("Form");
    	                           	    // SeaCod and SeaDsc must stay in step with the column
    	                           	    // formats declared in VD_UNSEATAB.
    	                           	    addFacetText(Fld_SeaCode, formData.de("SEA_COD"), "SeaCod");
				                        addFacetText(Fld_SeaDescription, formData.de("SEA_DSC"),"SeaDsc");	
				                        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
    	                                addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
    	                            
	                                    				 				 
    				    }
    
			    public void initRules()
			    { 
			    	
                // Locks the code and starting date fields once the row already has a stored code
                CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
				                  // The value and column arguments are unused, and the test is on
				                  // getOriginal for SEA_COD. Null or "" keeps the controls
				                  // enabled, while any other code, such as "S1", disables them.
				                  public void verify(Object value, RestrictedDataPage page, int row, int column)
					          {
						

						         TableRow r   = page.get(row);			
				                         D_UNSEATAB doc = (D_UNSEATAB) getDocument();
				                         if  (r.getOriginal(doc.getColumnIndex("SEA_COD"))  !=  null  &&  !"".equals(r.getOriginal(doc.getColumnIndex("SEA_COD")))) 
				                         {
								
					  	                  Fld_SeaCode.setEnabled(false);
					      	              Fld_SeaCode.setEditable(false);
					      	              Fdt_StartingDate.setEnabled(false);
				                         }
					 
					 else
					 {
						// Re-enabling is needed because the controls stay disabled after a locked
						// row until this branch runs.
						Fld_SeaCode.setEnabled(true);
						Fld_SeaCode.setEditable(true);
						Fdt_StartingDate.setEnabled(true);
						Fdt_StartingDate.setEditable(true);
                     }

					 
				      }
                };
					     
                D_UNSEATAB doc = (D_UNSEATAB) getDocument();
			    // One rule instance is attached both at SEA_COD and at the index getColumnCount()
			    // returns, so either registration runs the same check.
			    doc.addCellVerifierAtColumn(doc.getColumnIndex("SEA_COD"), chkLockFieldRule);
	            doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);	  

			 
			 }
			    
	    	/**
	    	 * Resolves captions in the un.asyref bundle, as VD_UNSEATAB.lng does.
	    	 */
	    	private static String  lng(String property) 
  	    	{
				return IntlObj.createMessage("un.asyref", property);
		    }
			    
  transient Border  border = null;

}
