/*
 * Detail form for one HS2 table row. The constructor calls initVisualPage and then
 * initVisualControlsI18n. initVisualControls places the labels and controls, and initFacets binds
 * each control to an element of the document's Form dataset. initRules adds a verifier that locks
 * the code and start date once a row has an original code. initFacets and initRules cast
 * getDocument() to D_UNHS2TAB, so they need a document of that type attached. The two combo boxes
 * are bound through addFacetHistorize to the UN_HS1_TAB and UN_NOT_TAB tables.
 */
package un.asyref.UNHS2TAB.client;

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
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHS2TAB.C_UNHS2TAB;
import un.asyref.UNHS2TAB.D_UNHS2TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Hs2 extends VP_HTE_Ext implements C_UNHS2TAB {

	/**
	 * Transient controls, each built once and shared by the layout, facet and rule methods. The
	 * lock rule toggles Fld_Hs2Code and Fdt_StartingDate directly.
	 */
	transient private KTextField Fld_Hs2Code = new KTextField();
	transient private KTextAreaScroll Fld_Hs2Dsc = new KTextAreaScroll();
	transient private KComboBox Fld_Hs1Code = new KComboBox();
	transient private KTextAreaScroll Fld_Hs2Txt = new KTextAreaScroll();
	transient private KComboBox Fld_NotCod = new KComboBox();
	transient private KPopupBox Fdt_StartingDate = new KPopupBox();
	transient private KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Hs2() {
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Init the visual page
	 */
	public void initVisualPage() {
		setSize(400, 300);

		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
				3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder(
				(Border) AWVisualTemplate.borders.get(1));

		// page border
		setDefaultPageBorder(underlineFieldBorder);

		// Normal Text Field
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237
                , 255), false);
		// Text Field in error
		setDefaultErrorJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 159, 159, 255), false);
		// Text Field with a warning
		setDefaultWarningJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 255, 153, 255), false);
		// Text Field focused
		setDefaultFocusedJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder(
				(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);
		// Field Label
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder(
				(Border) AWVisualTemplate.borders.get(0));

	}

	/**
	 * Places the labels and fields on the page
	 */
	public void initVisualControls() {
		// Every label and control caption passes through lng, so keys such as "Chapters" and
		// "Starting date" are looked up in the un.asyref messages.
		addTitleStripe(0, 4, 209, 24, lng("Chapters"));
		add(16, 39, 55, 20, lng("Code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 170, 20, lng("Chapter description"));
		add(16, 241, 90, 20, lng("Section code"));
		add(16, 303, 230, 20, lng("Harmonized system note"));
		add(120, 241, 140, 20, lng("National note"));

		add(16, 62, 84, 20, Fld_Hs2Code, lng("HS2_COD"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 580, 100, Fld_Hs2Dsc, lng("Chapter description"));
		add(16, 266, 45, 20, Fld_Hs1Code, lng("Section code"));
		add(16, 326, 447, 250, Fld_Hs2Txt, lng("Harmonized system note"));
		add(120, 266, 166, 20, Fld_NotCod, lng("National note"));

	}

	public void initFacets() {
		super.initFacets();
		D_UNHS2TAB doc =
			(D_UNHS2TAB) getDocument();
		// All seven controls bind to this Form dataset. Five of its element names match the grid
		// columns in VD_UNHS2TAB, while VALID_FROM and VALID_TO are not grid columns there.
		DataSet formData = doc.ds("Form");
		addFacetText(Fld_Hs2Code, formData.de("HS2_COD"), "UN2");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// The end date uses addFacetDateWithHumanDate and the start date uses plain addFacetDate.
		// Both use the Date format.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetMemo(Fld_Hs2Dsc, formData.de("HS2_DSC"), "X214*4*52");
		// The section code is bound to table UN_HS1_TAB. The last argument is a string naming that
		// table's HS1_COD and HS1_DSC columns.
		addFacetHistorize(Fld_Hs1Code, formData.de("HS1_COD"),
			doc.ht("UN_HS1_TAB",
				0),
			"HS1_COD [UN2] * 20 ;HS1_DSC 410;");
		addFacetMemo(Fld_Hs2Txt, formData.de("HS2_TXT"), "X410*10*40");
		// The national note follows the same pattern, naming the NOT_COD, NOT_DSC and NOT_TXT
		// columns of UN_NOT_TAB.
		addFacetHistorize(Fld_NotCod, formData.de("NOT_COD"),
			doc.ht("UN_NOT_TAB",
				0),
			"NOT_COD [UN10] * 130; NOT_DSC 160;NOT_TXT 390;");

	}

	public void initRules() {
		// locks the code and starting date of already saved records
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				D_UNHS2TAB doc =
					(D_UNHS2TAB) getDocument();
				// The test uses getOriginal rather than get, so only the row's original HS2_COD
				// decides. An original of "01" disables Fld_Hs2Code and the start date, while null
				// or "" enables them, so a code just typed into a new row stays editable.
				if (r.getOriginal(doc.getColumnIndex("HS2_COD")) != null && !r.getOriginal(doc.getColumnIndex("HS2_COD")).equals(""))
				{
					Fld_Hs2Code.setEnabled(false);
					Fld_Hs2Code.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
			else
			{
				Fld_Hs2Code.setEnabled(true);
				Fld_Hs2Code.setEditable(true);
				Fdt_StartingDate.setEnabled(true);
				Fdt_StartingDate.setEditable(true);
			}
		}
	};

	D_UNHS2TAB doc =
		(D_UNHS2TAB) getDocument();
	// The same rule instance is registered on the HS2_COD column and again at the index
	// getColumnCount(). verify ignores its value and column arguments and rereads the row, so it
	// acts the same whichever registration fires.
	doc.addCellVerifierAtColumn(doc.getColumnIndex("HS2_COD"),
		chkLockFieldRule);
	doc.addCellVerifierAtColumn(doc.getColumnCount(),
		chkLockFieldRule);

	}

	/**
	 * Private static twin of VD_UNHS2TAB.lng that builds the message for a key under un.asyref.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;
}
