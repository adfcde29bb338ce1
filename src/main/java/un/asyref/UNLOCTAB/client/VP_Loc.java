/*
 * Builds the detail form for one location row. The constructor only styles the page and runs
 * initVisualControlsI18n. initVisualControls places labels and input controls at fixed
 * coordinates. initFacets binds each control to an element of the document's Form dataset with a
 * format. initRules installs a cell verifier that locks the code and starting-date controls once
 * the current row's original LOC_COD is non-empty. All six controls are fields of the page, and
 * they are shared by these methods and by the verifier's inner class.
 */
package un.asyref.UNLOCTAB.client;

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
import un.asyref.UNLOCTAB.C_UNLOCTAB;
import un.asyref.UNLOCTAB.D_UNLOCTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Loc extends VP_HTE_Ext implements C_UNLOCTAB {

	private static final long serialVersionUID = 1L;

	/**
	 * Marked transient, so default serialization leaves the controls out.
	 */
	private transient KTextField Fld_LocCode = new KTextField();

	private transient KTextField Fld_LocName = new KTextField();

	private transient KTextField Fld_LocName2 = new KTextField();

	private transient KTextField Fld_LocName3 = new KTextField();

	private transient KPopupBox Fdt_StartingDate = new KPopupBox();

	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Loc() {
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage() {
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		// Font style 1 is Font.BOLD, so title stripes and labels use bold Arial 12.
		setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
		// Border indices from AWVisualTemplate: 0 for labels, 1 for title stripes and normal
		// fields, 2 for errors, 3 for warnings and 4 for every focused state.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		// Error fields get a pale red background and warning fields a pale yellow one. Focused
		// error and warning fields share a lilac background.
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultJLabelFont(new Font("Arial", 1, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls() {
		// Each label row has its controls on the row below it: labels at y 39 go with controls at
		// 62, and labels at y 98 with controls at 125.
		addTitleStripe(0, 4, 209, 24, lng("Locode Report"));
		add(16, 39, 55, 20, lng("Code")); //Code
		add(247, 39, 90, 20, lng("Starting date")); //Starting date
		add(363, 39, 90, 20, lng("Ending date")); //Ending date
		add(16, 98, 90, 20, lng("Description")); //Description 1
		add(210, 98, 90, 20, lng("Description 2")); //Description 2
		add(400, 98, 90, 20, lng("Description 3")); //Description 3

		add(16, 62, 84, 20, Fld_LocCode, lng("Administration, code")); //Loc code
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date")); //Starting date
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date")); //Ending date
		add(16, 125, 166, 20, Fld_LocName, lng("Location description")); //Loc name
		add(205, 125, 166, 20, Fld_LocName2, lng("Location description 2")); //Loc name 2
		add(397, 125, 166, 20, Fld_LocName3, lng("Location description 3")); //Loc name 3
	}

	public void initFacets() {
		super.initFacets();
		D_UNLOCTAB doc = (D_UNLOCTAB) getDocument();

		// Every facet reads from and writes to the document's Form dataset, keyed by the same
		// column names that VD_UNLOCTAB defines.
		DataSet formData = doc.ds("Form");
		addFacetText(Fld_LocCode, formData.de("LOC_COD"), "LocCod");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Only the ending date uses the human-date facet. The starting date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_LocName, formData.de("LOC_DSC"), "LocDsc");
		addFacetText(Fld_LocName2, formData.de("LOC_DSC2"), "X35");
		addFacetText(Fld_LocName3, formData.de("LOC_DSC3"), "X35");
	}

	public void initRules() {
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see so.hte.CellVerifierRule#verify(java.lang.Object, so.hte.RestrictedDataPage, int, int)
			 */
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				// The row argument indexes the restricted page. The check uses the row's original
				// value, not the edited one.
				TableRow r = page.get(row);
				D_UNLOCTAB doc = (D_UNLOCTAB) getDocument();
				// code and starting date stay editable only for rows not yet stored
				if ((r.getOriginal(doc.getColumnIndex("LOC_COD")) == null)
						|| "".equals(r.getOriginal(doc.getColumnIndex("LOC_COD")))) {
					// A null or empty original code marks a row that has not been stored yet, so
					// both its code and starting date can still be entered.
					Fld_LocCode.setEnabled(true);
					Fld_LocCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				} else {
					// Once a code is stored, the code and starting-date controls are disabled, so
					// a saved row's key fields cannot be changed from this form.
					Fld_LocCode.setEnabled(false);
					Fld_LocCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				
				}
			}
		};

		D_UNLOCTAB doc = (D_UNLOCTAB) getDocument();
		// The same verifier instance is registered at the LOC_COD column and at the index equal to
		// the column count.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("LOC_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Resolves labels from the un.asyref resource, the same lookup the visualizers use.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;
}
