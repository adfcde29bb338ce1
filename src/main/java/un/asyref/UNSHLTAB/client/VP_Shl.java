package un.asyref.UNSHLTAB.client;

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
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNSHLTAB.C_UNSHLTAB;
import un.asyref.UNSHLTAB.D_UNSHLTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one row of the transit shed location table. Controls are bound to the "Form" data
 * set in initFacets and locked or unlocked by the rule in initRules.
 */
public class VP_Shl extends VP_HTE_Ext implements C_UNSHLTAB {

	private transient KComboBox Fld_ShlCode = new KComboBox();
	private transient KTextField Fld_ShlOfficeCode = new KTextField();
	private transient KTextField Fld_ShlName = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * Page defaults are set first, then the controls are laid out with their localised labels.
	 */
	public VP_Shl() {
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage() {

		// Dimension
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
				3);

		// Title stripe (KTitleStripe class) colors (Foreground and background)
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);

		// Title stripe (KTitleStripe class) font
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));

		// Title stripe (KTitleStripe class) border
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		// Default border of the visual page
		setDefaultPageBorder(underlineFieldBorder);

		// JTextField default colors for focus textfield
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(222, 222, 253, 255), true);

		// JTextField default border
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));

		// JTextField default colors
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(235, 233, 237, 255), false);

		// JTextField default border for textfield with errors
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));

		// JTextField default colors for textfield with errors
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 159, 159, 255), false);

		// JTextField default border for textfield with warnings
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));

		// JTextField default colors for textfield with warnings
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 255, 153, 255), false);

		// JTextField default border for focus textfield
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));

		// JTextField default border for focus textfield with errors
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));

		// JTextField default colors for focus textfield with errors
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);

		// JTextField default border for focus textfield with warnings
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));

		// JTextField default colors for focus textfield with warnings
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);
		// JLabel default font
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));

		// JLabel default colors
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);

		// JLabel default border
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

	}

	/**
	 * Places the title, the labels and the input controls on the page.
	 */
	public void initVisualControls() {

		//Title  
		addTitleStripe(0, 4, 209, 24, lng("Location in transit shed"));

		//Title bloc 1
		add(16, 39, 55, 20, lng("Code"));
		// Labels and controls are placed by absolute x, y, width and height; each label sits above
		// its control in the row below.
		add(128, 39, 90, 20, lng("Location Code"));
		add(347, 39, 90, 20, lng("Starting date"));
		add(463, 39, 90, 20, lng("Ending date"));

		//Title bloc 3
		add(16, 98, 90, 20, lng("Name"));

		//Bloc 1
		add(16, 62, 84, 20, Fld_ShlCode, lng("Transit shed code"));
		add(340, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(459, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(124, 62, 160, 20, Fld_ShlOfficeCode, lng("Location code of transit shed"));

		//Bloc 3
		add(16, 125, 350, 20, Fld_ShlName, lng("Description of location"));

		//Bloc 4

	}

	/**
	 * Binds the input controls of the page to the fields of the "Form" data set.
	 */
	@Override
	public void initFacets() {
		super.initFacets();

		D_UNSHLTAB doc = (D_UNSHLTAB) getDocument();
		DataSet dsForm = doc.ds("Form");

		// The transit shed code is picked from the UN_SHD_TAB reference table, listed with the
		// SHD_CODNAM layout.
		addFacetHistorize(Fld_ShlCode, dsForm.de("SHD_COD"), doc.ht("UN_SHD_TAB", 0),
				"SHD_CODNAM");

		// "UN17" and "X35" match the formats given to the same columns in
		// VD_UNSHLTAB.defineClientEditor.
		addFacetText(Fld_ShlOfficeCode, dsForm.de("SHL_COD"), "UN17");
		// VALID_FROM and VALID_TO hold the row's validity period.
		addFacetDate(Fdt_StartingDate, dsForm.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, dsForm.de("VALID_TO"), "Date");
		addFacetText(Fld_ShlName, dsForm.de("SHL_NAM"), "X35");

	}

	/**
	 * Registers a rule that locks the transit shed code, the location code
	 * and the starting date once the row is stored with a transit shed code
	 * and its starting date is already past, and unlocks them otherwise.
	 */
	@Override
	public void initRules() {

		// User rule
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Reads the row's original values, not the edited ones, so the lock depends on what is
			// already stored.
			public void verify(Object dirtyDateObj, RestrictedDataPage clean,
					int rowIndex, int colIndex) {
				TableRow tr = clean.get(rowIndex);
				D_UNSHLTAB doc = (D_UNSHLTAB) getDocument();

				Date currentDate = new Date(
						System.currentTimeMillis());

				// A row is locked only when its stored SHD_COD is neither null nor empty and its
				// start time is before now. Example: a stored row that started yesterday is
				// locked; a new row, or one starting tomorrow, stays editable.
				if (tr.getOriginal(doc.getColumnIndex("SHD_COD")) != null &&
				!"".equals(tr.getOriginal(doc.getColumnIndex("SHD_COD"))) &&
				tr.getStartTime().before(currentDate)) {
					Fld_ShlCode.setEnabled(false);
					Fld_ShlCode.setEditable(false);
					Fld_ShlOfficeCode.setEnabled(false);
					Fld_ShlOfficeCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);

				} else {
					// The controls are shared by every row, so a lock left by an earlier row has
					// to be undone here.
					Fld_ShlCode.setEnabled(true);
					Fld_ShlCode.setEditable(true);
					Fld_ShlOfficeCode.setEnabled(true);
					Fld_ShlOfficeCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}

			}
		}; // rule customisation ends here

		D_UNSHLTAB doc = (D_UNSHLTAB) getDocument();
		// The rule runs on the SHD_COD and SHL_COD columns and on the index given by
		// getColumnCount(), so a change in either code re-evaluates the lock.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("SHD_COD"),
				chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("SHL_COD"),
				chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

	}

	/**
	 * Same "un.asyref" bundle as VD_UNSHLTAB.lng, so a key gives the same label in both.
	 */
	private static String lng(String key) {
		return IntlObj.createMessage("un.asyref", key);
	}

	transient javax.swing.border.Border border = null;
}
