/*
 * Provides the custom editing page for the requested-procedure table, laid out with absolute
 * coordinates. The constructor sets the page-wide styling defaults and then builds the labels and
 * fields. initFacets binds each field to a column of the document's "Form" dataset or to a lookup
 * table; Fld_Temp is the exception and is bound to the document element "TEMP". initRules
 * registers cell verifiers that share "Form" and "TEMP". These verifiers lock the code and
 * starting date of already stored rows. They also keep CPR_COD equal to the general procedure code
 * CP1_COD followed by the one character held in TEMP.
 */
package un.asyref.UNCPRTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCPRTAB.C_UNCPRTAB;
import un.asyref.UNCPRTAB.D_UNCPRTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
* This class defines the custom page of the reference table. 
* this implementation shows how the page template can be overridden. Uses an absolute layout
*/


public class VP_Cpr extends VP_HTE_Ext implements C_UNCPRTAB {
	transient Border border = null;
	/**
	 * Fld_Temp is bound to the document element TEMP rather than to a Form column.
	 */
	private transient KTextField
	Fld_ReqProCode= new KTextField(),
	Fld_ReqProDsc= new KTextField(),
	Fld_Delay= new KTextField(),
	Fld_Temp= new KTextField();
	
	/**
	 * Both combos are filled from lookup tables in initFacets.
	 */
	private transient KComboBox
	Fld_ActCod= new KComboBox(),
	Fld_TypPro= new KComboBox();
	
	private transient KPopupBox
	Fdt_StartingDate= new KPopupBox(),
	Fdt_EndingDate= new KPopupBox();
	
	
	// constructor
	public VP_Cpr() {
		
		// Page defaults are set first, so they are in place before the controls are built.
		initVisualPage();
		initVisualControlsI18n();
		
	} 
	
	
	
	// code for page creation
	/*
	 * Method to set page features 
	 */
	 @Override
	 public void initVisualPage() {

	        setSize( 400, 300 );
	        
	        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
	       
	        // The title stripe uses white text on a dark red background and border 1 of the shared
	        // border list.
	        setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
	        setDefaultKTitleStripeFont(new Font("Arial",1,12));
	        setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));


	        // set border for page
	       setDefaultPageBorder(underlineFieldBorder);

	        // default settings for KTextFields
	        
	        setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true);
	        // Plain fields use border 1, error fields border 2, warning fields border 3 and every
	        // focused variant border 4.
	        setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
	        setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
	     
	        // default settings for error fields
	        setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
	        // Error fields get a pink background and warning fields a yellow one, both with the
	        // same dark text colour.
	        setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
	        
	        // default settings for warning fields
	        setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
	        setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
	        
	        // default settings for focused fields
	        setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

	        setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	        setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);

	        setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	        setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
							
								
	        
	        // Labels use bold 12-point Arial and border 0.
	        setDefaultJLabelFont(new Font("Arial",1,12));
	        setDefaultJLabelColor(new Color(0,91,57), Color.black, false);
	        setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	        

	    }
	 
	 /**
	  * Each call passes x, y, width and height in pixels. Labels sit on one row and their fields
	  * 23 pixels lower; for example, the "Code" label is at y 39 and its field at y 62.
	  */
	 public void initVisualControls(){
		 
			addTitleStripe(0,4,209,24, lng("Requested Procedures"));
			add( 16,39,55,20,lng("Code"));
			add( 257,39,90,20,lng("Starting date"));
			add( 373,39,90,20,lng("Ending date"));
			add( 16,98,90,20,lng("Action code"));
			add( 128,39,120,20, lng("General Procedure"));
			add( 16,161,200,20,lng("Requested procedure description"));
			add( 16,223,90,20,lng("Delay"));
		 
	 					
		
		// The last argument is the localized name of the field.
		add(16, 62, 84, 20, Fld_ReqProCode, lng("Requested procedure code"));
		add(124, 62, 50, 20, Fld_TypPro, lng("General Procedure"));
		add(178, 62, 50, 20, Fld_Temp, lng("Temp"));
		add(250, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(369, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 166, 20, Fld_ActCod, lng("Action code"));
		add(16, 186, 570, 20, Fld_ReqProDsc, lng("Requested procedure description"));
		add(16, 246, 245, 20, Fld_Delay, lng("Delay"));
		

		   
	 
	 }
	 
	 	 
	 /*
	  * Method to add and connect facets to fields
	  */
	 @Override
	 public void initFacets() {
		 
		 // The base facets are registered before the page-specific ones.
		 super.initFacets();
		 
		 
		 D_UNCPRTAB doc = (D_UNCPRTAB) getDocument();
		DataSet formData = doc.ds("Form");

		 addFacetText(Fld_ReqProCode,formData.de("CPR_COD"), "UN2");
		 // The combo lists rows of UN_CP1_TAB, using the format string for the code column (UN1)
		 // and the description column.
		 addFacetHistorize(Fld_TypPro,formData.de("CP1_COD"),doc.ht("UN_CP1_TAB",0),"CP1_COD [UN1] * 20;CP1_DSC 320");
		 

		 // TEMP holds the second character of the requested procedure code and is not a table
		 // column.
		 addFacetText(Fld_Temp,doc.de("TEMP"),"N1");
		 addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		 // The ending date uses the human-date variant of the date facet, while the starting date
		 // uses the plain one.
		 addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		 addFacetHistorize(Fld_ActCod, formData.de("ACT_COD"), doc.ht("UN_ACT_TAB", 0), "ACT_COD [UN2] * 20;ACT_DSC 320");
		 addFacetText(Fld_ReqProDsc,formData.de("CPR_DSC"),"X50");
		 addFacetText(Fld_Delay,formData.de("CPR_DEL"),"N4");



    }

	 
	 /*
	  * Rules to get the system code
	   */
	 
	 
		@Override
		public void initRules()

		{
			
			// Runs on CPR_COD edits. It enables or locks the key fields, then splits the code into
			// CP1_COD and TEMP and joins them back again.
			final class chkLockFieldRule implements CellVerifierRule
			{
				public void verify(Object value, final RestrictedDataPage page, final int row, final  int column)
				{

					// The split and join act only when the verified row is the selected row, so
					// checks on other rows leave the Form fields alone.
					int srow = getTable().getSelectedRow();
					TableRow r = page.get(row);

					D_UNCPRTAB doc = (D_UNCPRTAB) getDocument();
				
					// an already stored code and its starting date cannot be changed
					if (r.getOriginal(doc.getColumnIndex("CPR_COD"))!= null && ! "".equals(r.getOriginal(doc.getColumnIndex("CPR_COD")))) {
						Fld_ReqProCode.setEnabled(false);
						Fld_ReqProCode.setEditable(false);
						Fdt_StartingDate.setEnabled(false);
					}
					else { Fld_ReqProCode.setEnabled(true);
					Fld_ReqProCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
					}
					
					// substring(1, 2) keeps only the second character, so "ABC" gives TEMP "B" and
					// the third character is dropped.
					if ((r.get(doc.getColumnIndex("CPR_COD"))!= null)&&(!"".equals(r.get(doc.getColumnIndex("CPR_COD")))) && (((String)r.get(doc.getColumnIndex("CPR_COD"))).length() > 1) && (srow == row)) 
					{
						 // split the code into the general procedure and its second character
						 doc.de("TEMP").tryToSetContent(((String)r.get(doc.getColumnIndex("CPR_COD"))).substring(1, 2));
						 // Only a code of at least two characters is split. For
						 // example, "AB" gives CP1_COD "A" and TEMP "B".
						 doc.ds("Form").de("CP1_COD").tryToSetContent(((String)r.get(doc.getColumnIndex("CPR_COD"))).substring(0, 1));
						
					}
					
					// Joins the row's CP1_COD with TEMP; for example, "A" and "B" give CPR_COD
					// "AB".
					if ((r.get(doc.getColumnIndex("CP1_COD"))!= null)&&(!"".equals(r.get(doc.getColumnIndex("CP1_COD")))) && (doc.de("TEMP").getContent()!= null)&&(!"".equals(doc.de("TEMP").getContent())) && (srow == row)) 
					{
						 doc.ds("Form").de("CPR_COD").tryToSetContent(((String)r.get(doc.getColumnIndex("CP1_COD"))).concat((String)doc.de("TEMP").getContent()));
					}
					
					
					
				}
			}

			/*
			 * code verifier
			 */

			final class  GetGeneralCode implements CellVerifierRule

			{

				/**
				 * Runs on CP1_COD edits and rebuilds CPR_COD from the new general code and the
				 * current TEMP.
				 */
				public void verify(Object value, final RestrictedDataPage page, final int row, final  int column)

				{
					
					int srow = getTable().getSelectedRow();
					TableRow r = page.get(row);

					D_UNCPRTAB doc = (D_UNCPRTAB) getDocument();
					                                
					if ((r.get(doc.getColumnIndex("CP1_COD"))!= null)&&(!"".equals(r.get(doc.getColumnIndex("CP1_COD")))) && (doc.de("TEMP").getContent()!= null)&&(!"".equals(doc.de("TEMP").getContent())) && (srow == row)) 
					{
						 doc.ds("Form").de("CPR_COD").tryToSetContent(((String)r.get(doc.getColumnIndex("CP1_COD"))).concat((String)doc.de("TEMP").getContent()));
					}

				}

			}
			
			/*
			     * bind verifier
			     */
			  
			D_UNCPRTAB doc = (D_UNCPRTAB) getDocument();

			// The third binding registers chkLockFieldRule a second time, at the index returned by
			// getColumnCount().
			doc.addCellVerifierAtColumn( doc.getColumnIndex("CPR_COD"), new chkLockFieldRule());
			doc.addCellVerifierAtColumn( doc.getColumnIndex("CP1_COD"), new GetGeneralCode());
    		doc.addCellVerifierAtColumn( doc.getColumnCount(), new chkLockFieldRule());

		}




	 	 
		 /*
		 	 * shortcut for lng(...)
			   */
			  private static String lng(String property) {
			    // Resolves the message key against the "un.asyref" bundle.
			    return IntlObj.createMessage("un.asyref", property);
			  }
		 
}
