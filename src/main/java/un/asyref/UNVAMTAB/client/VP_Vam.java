/*
 * Form page for editing one valuation-method row: a code, a description and a validity period. The
 * constructor applies the styling and then calls initVisualControlsI18n. initVisualControls
 * positions the controls, and initFacets binds the same fields to the document's "Form" data set.
 * initRules adds a cell verifier that disables the code and starting-date fields when the verified
 * row's stored code is non-empty, and enables them otherwise.
 */
package un.asyref.UNVAMTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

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
import un.asyref.UNVAMTAB.C_UNVAMTAB;
import un.asyref.UNVAMTAB.D_UNVAMTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Vam extends VP_HTE_Ext implements C_UNVAMTAB {

	/*
	 * Define Fields for Facets  
	 */  
	private transient KTextField	Fld_VamCode = new KTextField();
	private transient KTextField	Fld_VamDescription = new KTextField();
	private transient KPopupBox		Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox		Fdt_EndingDate = new KPopupBox();

	/**
	 * Builds the visual page and its localized controls.
	 */
	public VP_Vam() {

		initVisualPage();
		initVisualControlsI18n();

	} // VP_Vam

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

		// Border indices follow VP_Uom: 0 labels, 1 title stripe and plain fields, 2 error, 3
		// warning, 4 all focused states.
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

		// The title stripe spans the full 400-pixel page width, unlike the 209-pixel stripe in
		// VP_Uom.
		addTitleStripe (0, 4, 400,  24, lng("Table of valuation method"));
		add (16, 32, 84, 24, lng("Code"));
		add (158, 32, 84, 24, lng("Starting date"));
		add (268, 32, 84, 24, lng("Ending date"));
		add (16, 92, 84, 24, lng("Description"));
		// Fields sit 12 pixels right of their labels; for example, the Code label at x 16, y 32
		// has its field at x 28, y 64.
		add (28, 64, 30, 20, Fld_VamCode, lng("Code"));
		add (170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add (280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add (28, 112, 350, 20, Fld_VamDescription, lng("Description"));

	} // initVisualControls    

	/**
	 * Binds the input fields to the data elements of the "Form" data set.
	 */
	@Override
	public void initFacets() {

		super.initFacets();

		// Facets
		Document doc = getDocument();
		// Only ds is needed here, so the plain Document type is enough and no cast is required.
		DataSet formData  = doc.ds("Form");

		// The element names must exist in the "Form" data set, and the code and description
		// formats mirror the columns in VD_UNVAMTAB.
		addFacetText    (Fld_VamCode, formData.de("VAM_COD"), "UN1");
		addFacetDate    (Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate    (Fdt_EndingDate, 	formData.de("VALID_TO"), "Date");
		addFacetText     (Fld_VamDescription, formData.de("VAM_DSC"), "X35");

	} // initFacets    

	/**
	 * Locks code and starting date of rows that already have a stored code.
	 */
	@Override
	public void initRules() {

		// **** Rules
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

			public void verify (Object value, RestrictedDataPage page, int r, int c) {

				// Only the row r is consulted; the value and column arguments are ignored.
				TableRow row = page.get (r);
				D_UNVAMTAB doc = (D_UNVAMTAB) (Object) VP_Vam.this.getDocument();
				Date dat = new Date(System.currentTimeMillis());
				// The row counts as stored when its original VAM_COD is neither null nor "". For
				// example, an added row with a null original code re-enables the code and
				// starting-date fields.
				if (row.getOriginal(doc.getColumnIndex("VAM_COD")) != null &&
						!"".equals(row.getOriginal(doc.getColumnIndex("VAM_COD")))) {
					// These calls change the shared form controls rather than the cell, so the
					// form's lock state follows the last verified row.
					Fld_VamCode.setEnabled(false);
					Fld_VamCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_VamCode.setEnabled(true);
					Fld_VamCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}                 

			}          
		};

		// add it to the code column
		D_UNVAMTAB doc = (D_UNVAMTAB) (Object) getDocument();
		// Registering on the code column recomputes the lock whenever that column is verified.
		doc.addCellVerifierAtColumn (doc.getColumnIndex("VAM_COD"), chkLockFieldRule);
		// and to the column index just past the last column
		doc.addCellVerifierAtColumn (doc.getColumnCount(), chkLockFieldRule);

	} // initRules    

	private static String lng (String property)
	{
		// Same "un.asyref" key as VD_UNVAMTAB.lng. It is static, so it can be called with no
		// instance state.
		return IntlObj.createMessage("un.asyref", property);
	} 

	transient Border border = null;

} // class VP_Vam
