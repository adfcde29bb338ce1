package un.asyref.UNTARCOL.client;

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
import un.asyref.UNTARCOL.C_UNTARCOL;
import un.asyref.UNTARCOL.D_UNTARCOL;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one row of the additional tariff columns table. Controls are bound to the "Form"
 * data set in initFacets and locked or unlocked by the rule in initRules.
 */
public class VP_Tarcol extends VP_HTE_Ext implements C_UNTARCOL {

	private transient KTextField Fld_ColNum = new KTextField();
	private transient KComboBox Fld_TarTxx = new KComboBox();
	private transient KTextField Fld_HscCod = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * Page defaults are set first, then the controls are laid out with their localised labels.
	 */
	public VP_Tarcol() {
		initVisualPage();
		initVisualControlsI18n();
	}
	
	@Override
	public void initVisualPage() {

		//Dimension
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

		//Title stripe (KTitleStripe class) colors (Foreground and background)
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
		//Title stripe (KTitleStripe class) font
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		//Title stripe (KTitleStripe class) border
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

		//Default border of the visual page
		setDefaultPageBorder(underlineFieldBorder);

		//JTextField default colors for focus textfield
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true); 

		//JTextField default border
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));

		//JTextField default colors
		setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235,233,237,255), false);

		//JTextField default border for textfield with errors
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));

		//JTextField default colors for textfield with errors
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255,159,159,255), false); 

		//JTextField default border for textfield with warnings
		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));

		//JTextField default colors for textfield with warnings
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255,255,153,255), false); 

		//JTextField default border for focus textfield
		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

		//JTextField default border for focus textfield with errors
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

		//JTextField default colors for focus textfield with errors
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true); 

		//JTextField default border for focus textfield with warnings
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

		//JTextField default colors for focus textfield with warnings
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true); 
		//JLabel default font
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));

		//JLabel default colors
		setDefaultJLabelColor(new Color(0,91,57), Color.black, false);

		//JLabel default border
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));

	}

	/**
	 * Places the title, the labels and the input controls on the page.
	 */
	public void initVisualControls() {

		//Title
		addTitleStripe(0,4,209,24,lng("Additional tariff columns"));

		//Title bloc 1
		add(16,39,90,20,lng("column number"));
		// Labels and controls are placed by absolute x, y, width and height; each label sits above
		// its control in the row below.
		add(128,39,90,20,lng("Rate"));
		add(247,39,90,20,lng("Starting date"));
		add(363,39,90,20,lng("Ending date"));

		//Title bloc 3
		add(16,98,130,20,lng("Commodity code"));

		//Bloc 1
		add(16,62,84,20,Fld_ColNum, lng("Additional column number"));
		add(240,62,100,20,Fdt_StartingDate, lng("Starting date"));
		add(359,62,100,20,Fdt_EndingDate, lng("Ending date"));
		add(124,62,100,20,Fld_TarTxx, lng("Rate"));

		//Bloc 3
		add(16,125,166,20,Fld_HscCod, lng("Commodity code"));

		//Bloc 4

	}

	/**
	 * Binds the input controls of the page to the fields of the "Form" data set.
	 */
	@Override
	public void initFacets() {
		super.initFacets();

		D_UNTARCOL doc = (D_UNTARCOL)getDocument();
		DataSet dsForm = doc.ds("Form");

		addFacetText(Fld_ColNum, dsForm.de("COL_NUM"), "UN2");
		// The rate is picked from UN_RTX_TAB. The last argument lays out the list as RTX_COD and
		// RTX_DSC columns, using the widths given in the string.
		addFacetHistorize(Fld_TarTxx, dsForm.de("TAR_TXX"), doc.ht("UN_RTX_TAB",0),"RTX_COD [X9] * 70 ;RTX_DSC 320;");
		// VALID_FROM and VALID_TO hold the row's validity period.
		addFacetDate(Fdt_StartingDate, dsForm.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, dsForm.de("VALID_TO"), "Date");
		// "UN2", "UN11" and the rate format match the column formats in
		// VD_UNTARCOL.defineClientEditor.
		addFacetText(Fld_HscCod, dsForm.de("HSC_COD"), "UN11");

	}



	/**
	 * Registers a rule that locks the column number, the commodity code
	 * and the starting date once the row is stored with a column number,
	 * and unlocks them otherwise.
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
				D_UNTARCOL doc = (D_UNTARCOL)getDocument();

				// Unlike the transit shed page, the lock depends only on a stored COL_NUM that is
				// neither null nor empty, not on the starting date. Example: a saved row is locked
				// even if it starts in the future.
				if(tr.getOriginal(doc.getColumnIndex("COL_NUM")) != null &&
						!"".equals(tr.getOriginal(doc.getColumnIndex("COL_NUM")))) {
					Fld_ColNum.setEnabled(false);
					Fld_ColNum.setEditable(false);
					Fld_HscCod.setEnabled(false);
					Fld_HscCod.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					// The controls are shared by every row, so a lock left by an earlier row has
					// to be undone here.
					Fld_ColNum.setEnabled(true);
					Fld_ColNum.setEditable(true);
					Fld_HscCod.setEnabled(true);
					Fld_HscCod.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		}; // rule customisation ends here


		D_UNTARCOL doc = (D_UNTARCOL)getDocument(); 
		// The rule runs on the COL_NUM and HSC_COD columns and on the index given by
		// getColumnCount(), so a change in either code re-evaluates the lock.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("COL_NUM"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HSC_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);

	}

	/**
	 * Same "un.asyref" bundle as VD_UNTARCOL.lng, so a key gives the same label in both.
	 */
	private static String lng(String key){
		return IntlObj.createMessage("un.asyref", key);
	} 

	transient javax.swing.border.Border border = null;
}
