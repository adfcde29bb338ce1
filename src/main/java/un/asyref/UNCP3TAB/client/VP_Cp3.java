/*
 * Builds the form page for one additional-code row. The constructor creates the widgets and styles
 * the page, initVisualControls places labels and fields at fixed coordinates, and initFacets binds
 * each field to an element of the document's "Form" dataset. The agreement combo box uses the same
 * code-to-label pairs as the editor column, listed in a different order. A cell verifier enables
 * the code and starting-date fields for rows with no stored code and disables them for rows that
 * already have one.
 */
package un.asyref.UNCP3TAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTable;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCP3TAB.C_UNCP3TAB;
import un.asyref.UNCP3TAB.D_UNCP3TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cp3 extends VP_HTE_Ext implements C_UNCP3TAB
{
	public VP_Cp3()
	{
		// Widgets are created before initVisualPage and initVisualControlsI18n run, so code that
		// lays out or binds them later finds them non-null.
		Fld_AddCode = new KTextField();
		Fld_AddCodeDsc = new KTextField();
		Fld_RulCode = new KComboBox();
		Fld_AssoAgr = new KComboBox();
		Fld_Ver2Code = new KTextField();
		Fld_Ver2Dsc = new KTextField();
		Fdt_StartingDate = new KPopupBox();
		Fdt_EndingDate = new KPopupBox();
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage()
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
		// Border slots in AWVisualTemplate.borders are assigned by role: 0 for labels, 1 for the
		// title stripe and plain fields, 2 for errors, 3 for warnings and 4 for every focused
		// state.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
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

	public void initVisualControls()
	{
		addTitleStripe(0, 4, 209, 24, lng("Additional codes"));
		// Each caption sits on one row and its field on the next row, at almost the same x, so
		// moving a caption means moving its field too.
		add(16, 39, 100, 20, lng("Additional Code"));
		add(128, 39, 105, 20, lng("Code Description"));
		add(447, 39, 90, 20, lng("Starting date"));
		add(563, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("Rule Code"));
		add(210, 98, 170, 20, lng("Associated Agreement"));
		add(16, 161, 250, 20, lng("Version 2 CEDEAO customs procedure code"));
		add(16, 223, 350, 20, lng("Version 2 CEDEAO customs procedure code description"));
		add(16, 62, 84, 20, Fld_AddCode, lng("Additional Code"));
		add(124, 62, 300, 20, Fld_AddCodeDsc, lng("Code Description"));
		add(440, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(559, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 130, 20, Fld_RulCode, lng("Rule Code"));
		add(205, 125, 220, 20, Fld_AssoAgr, lng("Associated Agreement"));
		add(16, 186, 245, 20, Fld_Ver2Code, lng("Version 2 CEDEAO customs procedure code"));
		add(16, 246, 350, 20, Fld_Ver2Dsc, lng("Version 2 CEDEAO customs procedure code description"));
	}

	@Override
	public void initFacets()
	{
		super.initFacets();
		// Binding follows super.initFacets, and every element is taken from the document's "Form"
		// dataset.
		D_UNCP3TAB doc = (D_UNCP3TAB) getDocument();
		DataSet formData = (DataSet) doc.ds("Form");
		addFacetText(Fld_AddCode, formData.de("CP3_COD"), "UN3");
		addFacetText(Fld_AddCodeDsc, formData.de("CP3_DSC"), "X70");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Only the ending date uses the human-date facet; the starting date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		// The rule-code choices come from history table UN_RUL_TAB (index 0), with the display
		// layout given by the spec string.
		addFacetHistorize(Fld_RulCode, formData.de("RUL_COD"), doc.ht("UN_RUL_TAB", 0), "RUL_COD [X17] * 100; RUL_DSC 320;");
		// Codes 2 and 3 are listed in swapped order compared with the editor column, but each code
		// keeps the same label, for example 3 with "Yes - Consignee at item level".
		VisualFacetJComboBox cbx = new VisualFacetJComboBox(formData.de("CP3_AGR"), Fld_AssoAgr, new String[] {
			"0", "1", "3", "2", ""
		}, new String[] {
			"No - Consignee at declaration level", "Yes - Consignee at declaration level", "Yes - Consignee at item level", "No - Consignee at item level", null
		});
		addVisualFacet(cbx);
		addFacetText(Fld_Ver2Code, formData.de("CPR_VE2"), "UN4");
		addFacetText(Fld_Ver2Dsc, formData.de("CPR_DS2"), "X70");
		formData.de("CP3_COD");
	}

	@Override
	public void initRules()
	{
		// Locks the code and starting date of rows that already have a stored code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

			// The row's original CP3_COD decides the lock, not the value being edited, so a row
			// that was saved keeps its code locked even while its cell changes.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow r = page.get(row);
				D_UNCP3TAB doc = (D_UNCP3TAB) VP_Cp3.this.getDocument();
				new Date(System.currentTimeMillis());
				if (r.getOriginal(doc.getColumnIndex("CP3_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("CP3_COD"))))
				{
					Fld_AddCode.setEnabled(true);
					Fdt_StartingDate.setEnabled(true);
					// Only the unlock branch sets the starting date editable; the lock branch just
					// disables it.
					Fdt_StartingDate.setEditable(true);
				} else
				{
					Fld_AddCode.setEnabled(false);
					Fdt_StartingDate.setEnabled(false);
				}
			}

		};
		D_UNCP3TAB doc = (D_UNCP3TAB) getDocument();
		// The verifier is attached to the CP3_COD column and also at an index equal to the column
		// count, one past the last column index.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CP3_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}

	/**
	 * The widgets are transient, so they are not written out if the page is serialized.
	 */
	private transient KTextField Fld_AddCode;
	private transient KTextField Fld_AddCodeDsc;
	private transient KComboBox Fld_RulCode;
	private transient KComboBox Fld_AssoAgr;
	private transient KTextField Fld_Ver2Code;
	private transient KTextField Fld_Ver2Dsc;
	private transient KPopupBox Fdt_StartingDate;
	private transient KPopupBox Fdt_EndingDate;
	transient Border border;
	private KTable table;
}
