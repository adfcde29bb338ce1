/*
 * Builds the printer form page: the constructor styles the page and then adds its localized
 * controls, initFacets links the code, dates, description and setup fields to the "Form" data set
 * with display formats, and initRules installs a verifier that disables the printer code and
 * starting date whenever the verified row has a stored code. All labels come from lng.
 */
package un.asyref.UNPRTTAB.client;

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
import un.asyref.UNPRTTAB.C_UNPRTTAB;
import un.asyref.UNPRTTAB.D_UNPRTTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one printer: code, starting and ending dates, description and setup.
 */
public class VP_Prt extends VP_HTE_Ext implements C_UNPRTTAB {

	/**
	 * These fields are transient, so Java serialization leaves the controls out, and each one is
	 * bound once in initFacets.
	 */
	private transient KTextField Fld_PrtCode = new KTextField();
	private transient KTextField Fld_PrtDescription = new KTextField();
	private transient KTextField Fld_PrtSetup = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Prt() {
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
	    // Error fields use border 2 on (255,159,159) and warning fields border 3 on (255,255,153);
	    // in focus both switch to border 4 on (247,210,247).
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
	 * Code and both dates share the top row (y 32/64), the description follows at 92/112, and the
	 * setup comes last at 140/160 with the widest field, 350.
	 */
	public void initVisualControls() {
		// add the main title
		addTitleStripe(0,4,400,24, lng("Printers"));

		// add the prompts
		this.add(16,32,84,24, lng("Code"));
		this.add(158,32,84,24, lng("Starting date"));
		this.add(268,32,84,24, lng("Ending date"));
		this.add(16,92,84,24, lng("Description"));
		this.add(16,140,84,24, lng("Setup"));

		// add the fields
		this.add(28,64,40,20, Fld_PrtCode, lng("Printer code"));
		this.add(170,64,100,20, Fdt_StartingDate, lng("Starting date"));
		this.add(280,64,100,20, Fdt_EndingDate, lng("Ending date"));
		this.add(28,112,300,20, Fld_PrtDescription, lng("Printer description"));
		this.add(28,160,350,20, Fld_PrtSetup, lng("Printer setup"));
	}

	@Override
	public void initFacets() {
		// Parent facets are set up first, and only the ending date uses addFacetDateWithHumanDate.
		super.initFacets();
		// The data element names and formats are those of the columns in VD_UNPRTTAB.
		DataSet formData = getDocument().ds("Form");
		addFacetText(Fld_PrtCode, formData.de("PRT_COD"), "UN3");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_PrtDescription, formData.de("PRT_DSC"), "X30");
		addFacetText(Fld_PrtSetup, formData.de("PRT_STP"), "X70");
	}

	@Override
	public void initRules() {
		// locks the PRT_COD and starting date once the row has a stored PRT_COD
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Uses the row's original PRT_COD, not the value passed in: a stored code such as
			// "P01" disables both controls, and null or empty enables them.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				// The cast through Object satisfies the compiler whatever getDocument returns, and
				// a different document class throws ClassCastException.
				D_UNPRTTAB doc = (D_UNPRTTAB) (Object) VP_Prt.this.getDocument();
				if (r.getOriginal(doc.getColumnIndex("PRT_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("PRT_COD")))) {
					// The code field is disabled and made read-only, while the starting date is
					// only disabled.
					Fld_PrtCode.setEnabled(false);
					Fld_PrtCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					// Enabling them again is required because the controls are shared and may
					// still carry the lock from an earlier stored row.
					Fld_PrtCode.setEnabled(true);
					Fld_PrtCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};

		D_UNPRTTAB doc = (D_UNPRTTAB) (Object) getDocument();
		doc.addCellVerifierAtColumn(doc.getColumnIndex("PRT_COD"), chkLockFieldRule);
		// The single rule object also goes to index getColumnCount(), so that column runs the same
		// check as PRT_COD.
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Localizes an English label by looking it up under "un.asyref" with IntlObj.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
