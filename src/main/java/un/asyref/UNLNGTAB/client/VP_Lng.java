/*
 * Builds the language form page: the constructor sets shared styling and then the localized
 * controls, initFacets ties five fields to data elements of the "Form" data set with their
 * formats, and initRules adds a verifier that freezes the language code and starting date for rows
 * already stored with a code. The controls live in instance fields, so their enabled state
 * reflects the last row checked.
 */
package un.asyref.UNLNGTAB.client;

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
import un.asyref.UNLNGTAB.C_UNLNGTAB;
import un.asyref.UNLNGTAB.D_UNLNGTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one language: code, starting and ending dates, description and indicator.
 */
public class VP_Lng extends VP_HTE_Ext implements C_UNLNGTAB {

	/**
	 * Java serialization skips these transient fields, and the page holds one control for each
	 * data element it binds.
	 */
	private transient KTextField Fld_LngCode = new KTextField();
	private transient KTextField Fld_LngDescription = new KTextField();
	private transient KTextField Fld_LngIndicator = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Lng() {
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage() {
	    setSize(400,300);
	    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
	    setDefaultKTitleStripeColor( Color.WHITE , new Color(0xBB0101) , true ); // RED
	    setDefaultKTitleStripeFont( new Font( "Arial" , Font.BOLD, 12 ));
	    setDefaultKTitleStripeBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    setDefaultPageBorder( underlineFieldBorder );
	    setDefaultFocusedJTextFieldColor( new Color(0    ,   0,  51), new Color(222, 222, 253) , true );
	    setDefaultJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    setDefaultJTextFieldColor( new Color(0, 0, 51), new Color(235, 233, 237) , false );
	    setDefaultErrorJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(2)) );
	    setDefaultErrorJTextFieldColor( new Color(0, 0, 51),new Color(255, 159, 159) , false);
	    setDefaultWarningJTextFieldBorder(((Border)AWVisualTemplate.borders.get(3)));
	    setDefaultWarningJTextFieldColor(new Color(0, 0, 51),new Color(255, 255, 153),false);
	    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultJLabelFont( new Font( "Arial" , Font.BOLD , 12)  );
	    setDefaultJLabelColor( new Color(0,91,57), Color.black, false);
	    setDefaultJLabelBorder( (Border)AWVisualTemplate.borders.get(0) );
	}

	/**
	 * The title stripe spans the whole 400-pixel page width, and below it the rows are code with
	 * both dates (y 32/64), description (92/112), then the indicator (140/160).
	 */
	public void initVisualControls() {
		// add the main title
		addTitleStripe(0,4,400,24, lng("Languages"));

		// add the prompts
		this.add(16,32,84,24, lng("Code"));
		this.add(158,32,84,24, lng("Starting date"));
		this.add(268,32,84,24, lng("Ending date"));
		this.add(16,92,84,24, lng("Description"));
		this.add(16,140,250,24, lng("Multiple language indicator"));

		// add the fields
		this.add(28,64,30,20, Fld_LngCode, lng("Language code"));
		this.add(170,64,100,20, Fdt_StartingDate, lng("Starting date"));
		this.add(280,64,100,20, Fdt_EndingDate, lng("Ending date"));
		this.add(28,112,200,20, Fld_LngDescription, lng("Language description"));
		this.add(28,160,20,20, Fld_LngIndicator, lng("Multiple language indicator"));
	}

	@Override
	public void initFacets() {
		// The parent's facets are set up before these five; VALID_FROM uses addFacetDate while
		// VALID_TO uses addFacetDateWithHumanDate.
		super.initFacets();
		// The data element names and formats are those of the columns in VD_UNLNGTAB.
		DataSet formData = getDocument().ds("Form");
		addFacetText(Fld_LngCode, formData.de("LNG_COD"), "UN2");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_LngDescription, formData.de("LNG_DSC"), "X20");
		addFacetText(Fld_LngIndicator, formData.de("LNG_IND"), "N1");
	}

	@Override
	public void initRules() {
		// locks the LNG_COD and starting date once the row has a stored LNG_COD
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Runs for the verified row and reads its original LNG_COD: null or empty re-enables
			// the code field and starting date, and any stored code such as "EN" disables them.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				// The double cast through Object bypasses the compile-time type check, so a
				// document that is not a D_UNLNGTAB fails at run time with ClassCastException.
				D_UNLNGTAB doc = (D_UNLNGTAB) (Object) VP_Lng.this.getDocument();
				if (r.getOriginal(doc.getColumnIndex("LNG_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("LNG_COD")))) {
					// The code field is both disabled and made non-editable, while the starting
					// date is only disabled.
					Fld_LngCode.setEnabled(false);
					Fld_LngCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					// This branch must undo the lock, since an earlier stored row may have left
					// the same controls locked.
					Fld_LngCode.setEnabled(true);
					Fld_LngCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};

		D_UNLNGTAB doc = (D_UNLNGTAB) (Object) getDocument();
		// Registered at the LNG_COD column and again at index getColumnCount(), with one rule
		// object shared by both.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("LNG_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Every prompt and title goes through here, and the English text is the key looked up under
	 * "un.asyref".
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
