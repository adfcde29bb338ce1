/*
 * Form page for editing one statistical-unit row: a code, three descriptions and a validity
 * period. The constructor applies the styling in initVisualPage and then calls
 * initVisualControlsI18n. initVisualControls places labels and fields at fixed pixel positions,
 * and initFacets binds the same field instances to elements of the document's "Form" data set.
 * initRules registers a cell verifier that disables the code and starting-date fields whenever the
 * verified row already has a non-empty stored code, and enables them otherwise.
 */
package un.asyref.UNUOMTAB.client;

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
import un.asyref.UNUOMTAB.C_UNUOMTAB;
import un.asyref.UNUOMTAB.D_UNUOMTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Uom extends VP_HTE_Ext implements C_UNUOMTAB {

	/*
	 * Define Fields for Facets  
	 */  
	private transient KTextField	Fld_UomCode = new KTextField();
	private transient KTextField	Fld_UomName = new KTextField();
	private transient KTextField	Fld_UomName2 = new KTextField();
	private transient KTextField	Fld_UomName3 = new KTextField();
	/**
	 * The ending date is bound with addFacetDateWithHumanDate, while the starting date uses plain
	 * addFacetDate.
	 */
	private transient KPopupBox		Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox		Fdt_EndingDate = new KPopupBox();

	/**
	 * Builds the visual page and its localized controls.
	 */
	public VP_Uom() {

		initVisualPage();
		initVisualControlsI18n();

	} // VP_Uom

	/**
	 * Sets size, background and default colors, fonts and borders of the page.
	 */
	@Override
	public void initVisualPage() {

		setSize(400, 300);
		
		setBackgroundImage(
				IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
				
		// **** VisualElements : Title bars image

		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));

		// Borders are picked by index from the shared AWVisualTemplate list: 0 for labels, 1 for
		// the title stripe and plain fields, 2 for errors, 3 for warnings and 4 for every focused
		// state.
		setDefaultKTitleStripeBorder ((Border) AWVisualTemplate.borders.get(1));

		// **** VisualElements : Fields

		setDefaultPageBorder    (underlineFieldBorder);

		setDefaultFocusedJTextFieldColor	(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);

		setDefaultJTextFieldBorder			((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor			(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder		((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor		(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder	((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor	(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);

		setDefaultFocusedJTextFieldBorder          ((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder     ((Border) AWVisualTemplate.borders.get(4));
		// Focused error and focused warning fields get the same border 4 and the same pink
		// background. Unfocused, they are told apart by red versus yellow.
		setDefaultFocusedErrorJTextFieldColor      (new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder   ((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor    (new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);

		// **** VisualElements : Labels

		setDefaultJLabelFont	(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor	(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder	((Border) AWVisualTemplate.borders.get(0));

	} // initVisualPage


	/**
	 * Places the title stripe, the labels and the input fields.
	 */
	public void initVisualControls() {

		// Arguments are x, y, width and height in pixels, then the caption. Each label sits above
		// its field; for example, the Code label at y 39 has its field at y 62, 23 pixels lower.
		addTitleStripe (0,  4, 209, 24, lng("Statistical units"));
		add (16,  39, 55, 20, lng("Code"));
		add (247, 39, 90, 20, lng("Starting date"));
		add (363, 39, 90, 20, lng("Ending date"));
		add (16,  98, 90, 20, lng("Description"));
		add (16,  161, 90, 20, lng("Description 2"));
		add (16,  224, 90, 20, lng("Description 3"));
		// These are the same field objects bound in initFacets and toggled by the verifier, so a
		// field replaced here must be replaced in those places too.
		add (16,  62, 84, 20, Fld_UomCode, lng("Statistical units code"));
		add (240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add (359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add (16,  125, 245, 20, Fld_UomName, lng("Statistical units description"));
		add (16,  186, 245, 20, Fld_UomName2, lng("Statistical units description 2"));
		add (16,  247, 245, 20, Fld_UomName3, lng("Statistical units description 3"));

	} // initVisualControls    

	/**
	 * Binds the input fields to the data elements of the "Form" data set.
	 */
	@Override
	public void initFacets() {

		super.initFacets();

		// Facets
		D_UNUOMTAB doc = (D_UNUOMTAB) (Object) getDocument();
		// The cast goes through Object to D_UNUOMTAB and throws ClassCastException if the page
		// belongs to another document type. The element names below must exist in "Form".
		DataSet formData  = doc.ds("Form");

		// VALID_FROM and VALID_TO feed the two date boxes; the code and descriptions reuse the
		// column formats from VD_UNUOMTAB.
		addFacetText    (Fld_UomCode, formData.de("UOM_COD"), "UN3");
		addFacetDate    (Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate    (Fdt_EndingDate, 	formData.de("VALID_TO"), "Date");
		addFacetText     (Fld_UomName, formData.de("UOM_DSC"), "X50");
		addFacetText   (Fld_UomName2, formData.de("UOM_DSC2"), "X50");
		addFacetText   (Fld_UomName3, formData.de("UOM_DSC3"), "X50");

	} // initFacets    

	/**
	 * Locks code and starting date of rows that already have a stored code.
	 */
	@Override
	public void initRules() {

		// **** Rules
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

			public void verify (Object value, RestrictedDataPage page, int r, int c) {

				// The verifier ignores value and c and looks only at row r and its original value
				// in the UOM_COD column.
				TableRow row = page.get (r);
				D_UNUOMTAB doc = (D_UNUOMTAB) (Object) VP_Uom.this.getDocument();
				// A row counts as stored when its original code is neither null nor "". A new row
				// with a null original code unlocks both fields; a row loaded with code "ABC"
				// locks them.
				if (row.getOriginal(doc.getColumnIndex("UOM_COD")) != null &&
						!"".equals(row.getOriginal(doc.getColumnIndex("UOM_COD")))) {
					// Locking acts on the shared form fields, not on the table cell, so the form
					// reflects whichever row was verified last.
					Fld_UomCode.setEnabled(false);
					Fld_UomCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_UomCode.setEnabled(true);
					Fld_UomCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}                 

			}          
		};

		// add it to the code column
		D_UNUOMTAB doc = (D_UNUOMTAB) (Object) getDocument();
		// Attaching the rule to the code column recomputes the lock state whenever that column is
		// verified.
		doc.addCellVerifierAtColumn (doc.getColumnIndex("UOM_COD"), chkLockFieldRule);
		// and to the column index just past the last column
		doc.addCellVerifierAtColumn (doc.getColumnCount(), chkLockFieldRule);

	} // initRules    

	private static String lng (String property)
	{
		// Static helper with the same "un.asyref" key as VD_UNUOMTAB.lng, usable while fields and
		// captions are being set up.
		return IntlObj.createMessage("un.asyref", property);
	} 

	transient Border border = null;

} // class VP_Uom
