/*
 * Builds the detail form for one terms-of-delivery row: a code field, three description fields,
 * and start and end date pickers. The constructor applies page styling and then calls
 * initVisualControlsI18n. initFacets binds each control to an element of the document's "Form"
 * data set. initRules attaches a cell verifier that locks the code field and start date once a row
 * has a stored code, and unlocks them otherwise.
 */
package un.asyref.UNTODTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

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
import un.asyref.UNTODTAB.C_UNTODTAB;
import un.asyref.UNTODTAB.D_UNTODTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tod extends VP_HTE_Ext implements C_UNTODTAB {
	
	/**
	 * Transient, so these controls are left out of Java serialization of the page.
	 */
	private transient KTextField Fld_TodCode = new KTextField();
	private transient KTextField Fld_TodName = new KTextField();
	private transient KTextField Fld_TodName2 = new KTextField();
	private transient KTextField Fld_TodName3 = new KTextField();
	
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	
	transient Border border = null;
	
	public VP_Tod(){ 
		initVisualPage();
		initVisualControlsI18n();
	}
	
	/**
	 * Slots from AWVisualTemplate.borders are used as follows: 0 for labels; 1 for plain fields
	 * and the title stripe; 2 for error fields; 3 for warning fields; and 4 for every focused
	 * state. Each text-field state pairs the same dark foreground with its own background color.
	 */
	public void initVisualPage(){
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
		setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0,  0, 51,  255), new Color(222, 222, 253, 255), true);
		
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor( new Color(0,  0, 51,  255), new Color(235, 233, 237, 255), false);	

		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0,  0, 51,  255), new Color(255, 159, 159, 255), false);
		
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,  0, 51,  255), new Color(255, 255, 153, 255), false);

		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0,  0, 51,  255), new Color(247, 210, 247, 255), true);
		
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0,  0, 51,  255), new Color(247, 210, 247, 255), true);

		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color( 0, 91, 57 ), Color.black, false);

		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}
	
	/**
	 * Labels sit at second argument 39, 98 and 161, and each control sits 23 to 27 below its
	 * label, at 62, 125 and 186.
	 */
	public void initVisualControls(){
		addTitleStripe(0, 4, 209, 24, lng("Time Of Delivery"));
		
		// Labels		
		add( 16,  39,  55, 20, lng("Code"));
		add( 247,  39, 90, 20, lng("Starting date"));
		add( 363,  39, 90, 20, lng("Ending date"));
		add( 16,  98,  90, 20, lng("Description"));
		add( 424,  98, 90, 20, lng("Description 2"));
		add( 16,  161, 90, 20, lng("Description 3"));
		
		// Values
		add( 16,  62, 84, 20, Fld_TodCode, lng("Terms of delivery code"));
		add( 240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add( 359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add( 16, 125, 350, 20, Fld_TodName, lng("Terms of delivery description"));
		add( 423, 125, 350, 20, Fld_TodName2, lng("Terms of delivery description 2"));
		add( 16, 186, 350, 20, Fld_TodName3, lng("Terms of delivery description 3"));
	}
	
	public void initFacets(){
		// Superclass facets are set up before these six bindings.
		super.initFacets();
		D_UNTODTAB doc = (D_UNTODTAB)getDocument();
		DataSet formData = doc.ds("Form");
		
		addFacetText(Fld_TodCode,formData.de("TOD_COD"),"UN3");
		// The two date pickers use different facet methods: VALID_FROM goes through addFacetDate
		// and VALID_TO through addFacetDateWithHumanDate, both with the "Date" format.
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_TodName,formData.de("TOD_DSC"),"X35");
		addFacetText(Fld_TodName2,formData.de("TOD_DSC2"),"X35");
		addFacetText(Fld_TodName3,formData.de("TOD_DSC3"),"X35");
	}

	public void initRules(){
		CellVerifierRule chkLockFieldRule = new CellVerifierRule (){
			// Decides on the row's original TOD_COD value, not on aValue. For example, an original
			// code "ABC" disables the code field, makes it read-only and disables the start date,
			// while a null or "" original re-enables both controls and makes them editable.
			public void verify( Object aValue, RestrictedDataPage aPage, int aRow, int aColumn ){
				TableRow r = aPage.get(aRow);
				D_UNTODTAB doc = (D_UNTODTAB)VP_Tod.this.getDocument();
				new Date(System.currentTimeMillis());
				if(r.getOriginal(doc.getColumnIndex("TOD_COD"))!= null && !"".equals(r.getOriginal(doc.getColumnIndex("TOD_COD")))){
					Fld_TodCode.setEnabled(false);
					Fld_TodCode.setEditable(false); 
					Fdt_StartingDate.setEnabled(false);
				}
				else{
					Fld_TodCode.setEnabled(true);
					Fld_TodCode.setEditable(true); 
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};
	      
		D_UNTODTAB doc = (D_UNTODTAB)getDocument();
		
		// One verifier instance is attached both at the code column and at the index equal to
		// getColumnCount(), so both registrations run the identical lock check.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("TOD_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
	
	/**
	 * Resolves a label key through IntlObj under the un.asyref domain.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
