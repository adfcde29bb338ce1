/*
 * Builds the detail form for one terms-of-payment row: a code field, three description fields, and
 * start and end date pickers. The constructor applies page styling before calling
 * initVisualControlsI18n. initFacets ties every control to an element of the document's "Form"
 * data set. initRules installs a cell verifier that freezes the code field and start date for rows
 * that already carry a stored code, and frees them for rows that do not.
 */
package un.asyref.UNTOPTAB.client;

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
import un.asyref.UNTOPTAB.C_UNTOPTAB;
import un.asyref.UNTOPTAB.D_UNTOPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Top extends VP_HTE_Ext implements C_UNTOPTAB {
	
	/**
	 * Transient, so these controls are excluded from Java serialization of the page.
	 */
	private transient KTextField Fld_TopCode = new KTextField();
	private transient KTextField Fld_TopName = new KTextField();
	private transient KTextField Fld_TopName2 = new KTextField();
	private transient KTextField Fld_TopName3 = new KTextField();
	
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	
	transient Border border = null;
	
	public VP_Top(){ 
		initVisualPage();
		initVisualControlsI18n();
	}
	
	/**
	 * Border slots from AWVisualTemplate.borders map as follows: 0 for labels; 1 for plain fields
	 * and the title stripe; 2 for error fields; 3 for warning fields; and 4 for all three focused
	 * states. Every text-field state keeps the same dark foreground and changes only the
	 * background color.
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
	 * Labels use second argument 39, 98 and 161, and the control under each label is placed 23 to
	 * 27 further down, at 62, 125 and 186.
	 */
	public void initVisualControls(){
		addTitleStripe(0, 4, 209, 24, lng("Time of Payment"));
		
		// Labels		
		add( 16,  39,  55, 20, lng("Code"));
		add( 247,  39, 90, 20, lng("Starting date"));
		add( 363,  39, 90, 20, lng("Ending date"));
		add( 16,  98,  90, 20, lng("Description"));
		add( 424,  98, 90, 20, lng("Description 2"));
		add( 16,  161, 90, 20, lng("Description 3"));
		
		// Values
		add( 16,  62, 84, 20, Fld_TopCode, lng("Terms of payment code"));
		add( 240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add( 359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add( 16, 125, 350, 20, Fld_TopName, lng("Terms of payment description"));
		add( 423, 125, 350, 20, Fld_TopName2, lng("Terms of payment description 2"));
		add( 16, 186, 350, 20, Fld_TopName3, lng("Terms of payment description 3"));
	}
	
	public void initFacets(){
		// Superclass facets are registered before these six bindings.
		super.initFacets();
		D_UNTOPTAB doc = (D_UNTOPTAB)getDocument();
		DataSet formData = doc.ds("Form");
		
		addFacetText(Fld_TopCode,formData.de("TOP_COD"),"UN3");
		// Start and end dates are bound by different facet methods: VALID_FROM through
		// addFacetDate and VALID_TO through addFacetDateWithHumanDate, both using the "Date"
		// format.
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_TopName,formData.de("TOP_DSC"),"X35");
		addFacetText(Fld_TopName2,formData.de("TOP_DSC2"),"X35");
		addFacetText(Fld_TopName3,formData.de("TOP_DSC3"),"X35");
	}

	public void initRules(){
		CellVerifierRule chkLockFieldRule = new CellVerifierRule (){
			// Tests the row's original TOP_COD value rather than aValue. An original code such as
			// "ABC" disables the code field, makes it read-only and disables the start date. An
			// original that is null or "" switches the code field and start date back to enabled
			// and editable.
			public void verify( Object aValue, RestrictedDataPage aPage, int aRow, int aColumn ){
				TableRow r = aPage.get(aRow);
				D_UNTOPTAB doc = (D_UNTOPTAB)VP_Top.this.getDocument();
				new Date(System.currentTimeMillis());
				if(r.getOriginal(doc.getColumnIndex("TOP_COD"))!= null && !"".equals(r.getOriginal(doc.getColumnIndex("TOP_COD")))){
					Fld_TopCode.setEnabled(false);
					Fld_TopCode.setEditable(false); 
					Fdt_StartingDate.setEnabled(false);
				}
				else{
					Fld_TopCode.setEnabled(true);
					Fld_TopCode.setEditable(true); 
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};
	      
		D_UNTOPTAB doc = (D_UNTOPTAB)getDocument();
		
		// One verifier instance is registered at the code column and again at the index equal to
		// getColumnCount(), so both positions run the same lock check.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("TOP_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
	
	/**
	 * Resolves a label key through IntlObj under the un.asyref domain.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
