/*
 * Detail form for one extended procedure row, laid out as labels and input widgets on an absolute
 * grid. initFacets ties each widget to a data element of the document's "Form" data set, with the
 * two procedure combos backed by lookup tables. initRules attaches cell verifiers to the
 * document's code columns. Together they lock the code and start date once a row already has a
 * stored code. On new rows they also keep CP4_COD and its two-character parts CPR_COD and CPP_COD
 * consistent in both directions. The constructor styles the page and then runs the translated
 * control setup.
 */
package un.asyref.UNCP4TAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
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
import un.asyref.UNCP4TAB.C_UNCP4TAB;
import un.asyref.UNCP4TAB.D_UNCP4TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cp4 extends VP_HTE_Ext implements C_UNCP4TAB
{

	/**
	 * Widgets are created eagerly so that initVisualControls, initFacets and the verifiers in
	 * initRules all refer to the same instances.
	 */
	private transient KTextField Fld_ExtProCod = new KTextField();

	private transient KTextAreaScroll Fld_ExtProDsc = new KTextAreaScroll();

	private transient KTextAreaScroll Fld_ExtProDsc2 = new KTextAreaScroll();

	private transient KTextAreaScroll Fld_ExtProDsc3 = new KTextAreaScroll();

	private transient KComboBox Fld_ReqProCod = new KComboBox();
	private transient KComboBox Fld_PreProCod = new KComboBox();

	private transient KTextField Fld_SpeTra = new KTextField();

	private transient KTextField Fld_GenTra = new KTextField();

	/**
	 * Date pickers for VALID_FROM and VALID_TO; the ending date is bound with a human-readable
	 * date facet.
	 */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();

	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Cp4()
	{
		// The page is styled before the translated controls are set up, so the controls pick up
		// the defaults set in initVisualPage.
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Sets page-wide defaults for later widgets: borders taken by index from
	 * AWVisualTemplate.borders, and separate text colours for the normal, focused, error and
	 * warning states.
	 */
	public void initVisualPage()
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer
				.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(
				187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders
				.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51,
				255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51,
				255), new Color(247, 210, 247, 255), true);
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black,
				false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

	}

	/**
	 * Arguments are x, y, width and height in pixels. Labels sit one row above their widgets, and
	 * the right-hand column is offset by 413 for the descriptions and by about 303 for the
	 * procedure and trade fields.
	 */
	public void initVisualControls()
	{
		addTitleStripe(0, 4, 209, 24, lng("Extended Procedures"));

		add(16, 39, 55, 20, lng("Code"));

		add(247, 39, 90, 20, lng("Starting date"));

		add(363, 39, 90, 20, lng("Ending date"));

		add(16, 98, 120, 20, lng("Code Description"));

		add(16 + 413, 98, 120, 20, lng("Code Description 2"));

		add(16, 188, 120, 20, lng("Code Description 3"));

		add(16, 270, 130, 20, lng("Requested procedure"));

		add(303 + 16, 270, 120, 20, lng("Previous Procedure"));

		add(16, 333, 120, 20, lng("Special Trade"));

		add(303 + 16, 333, 90, 20, lng("General trade"));

		add(16, 62, 84, 20, Fld_ExtProCod,
				lng("Extended Procedure Code"));

		add(224 + 16, 62, 100, 20, Fdt_StartingDate,
				lng("Starting date"));

		add(343 + 16, 62, 100, 20, Fdt_EndingDate,
				lng("Ending date"));

		add(16, 125, 390, 50, Fld_ExtProDsc,
				lng("Extended procedure description"));

		add(16 + 413, 125, 390, 50, Fld_ExtProDsc2,
				lng("Extended procedure description 2"));

		add(16, 215, 390, 50, Fld_ExtProDsc3,
				lng("Extended procedure description 3"));

		add(16, 305, 70, 20, Fld_ReqProCod, lng("Requested procedure"));
		
		add(303 + 15,305, 70, 20, Fld_PreProCod, lng("Previous procedure"));

		add(16, 365, 70, 20, Fld_SpeTra,lng("Special trade regime"));

		add(303+15, 365, 166, 20, Fld_GenTra,lng("General trade regime"));
		


	}

	/**
	 * The format strings passed here are the same as the column formats declared for the table, so
	 * grid and form accept the same values.
	 */
	public void initFacets()
	{
		super.initFacets();
		D_UNCP4TAB doc = (D_UNCP4TAB) this.getDocument();

		DataSet formData = doc.ds("Form");

		this.addFacetText(Fld_ExtProCod, formData
				.de("CP4_COD"), "UN4");

		this.addFacetDate(Fdt_StartingDate, formData
				.de("VALID_FROM"), "Date");

		this.addFacetDateWithHumanDate(Fdt_EndingDate, formData
				.de("VALID_TO"), "Date");

		this.addFacetMemo(Fld_ExtProDsc, formData.de("CP4_DSC"),
				"X72*2*35");

		this.addFacetMemo(Fld_ExtProDsc2, formData
				.de("CP4_DSC2"), "X72*2*35");

		this.addFacetMemo(Fld_ExtProDsc3, formData
				.de("CP4_DSC3"), "X72*2*35");

		// The combo lists UN_CPR_TAB entries using the given column layout of code and
		// description, and stores the chosen CPR_COD in the form.
		this.addFacetHistorize(Fld_ReqProCod, formData
				.de("CPR_COD"), doc.ht("UN_CPR_TAB", 0),
				"CPR_COD [UN2] * 30; CPR_DSC 320;");
		
		
		
		this.addFacetHistorize(Fld_PreProCod, formData
				.de("CPP_COD"), doc.ht("UN_CPP_TAB", 0),
				"CPP_COD [UN2] * 30; CPP_DSC 320;");
		

		this.addFacetText(Fld_SpeTra, formData.de("SPE_TRA"), "UN1");

		this.addFacetText(Fld_GenTra, formData.de("GEN_TRA"), "UN1");
		
					

	}

	/**
	 * Cell verifiers run when a cell in their column is verified. Each one reads the affected row
	 * from the restricted page and writes through the "Form" data set, not into the row directly.
	 */
	public void initRules()
	{

		// Locks the code field and start date when the row has an original, stored CP4_COD, and
		// unlocks them for a row whose code has not been saved yet.
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{
			public void verify(Object value, RestrictedDataPage page,
					int row, int column)
			{

				TableRow r = page.get(row);

				D_UNCP4TAB doc = (D_UNCP4TAB) getDocument();

				// The original value is the one loaded for the row, so a code typed into a new row
				// does not lock the field.
				if (r.getOriginal(doc.getColumnIndex("CP4_COD")) != null
						&& !"".equals(r.getOriginal(doc
								.getColumnIndex("CP4_COD"))))
				{
					Fld_ExtProCod.setEnabled(false);
					Fld_ExtProCod.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
				else
				{
					Fld_ExtProCod.setEnabled(true);
					Fld_ExtProCod.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}

			}
		};
		// Applies only to a new row, one with no original CP4_COD. Typing a code fills in the
		// requested and previous procedure codes, e.g. "4071" gives CPR_COD "40" and CPP_COD "71".
		// A code shorter than four characters is not split. It runs only for the
		// selected row, so verifying other rows leaves the form untouched.
		CellVerifierRule SplitExternalCode = new CellVerifierRule()
		{
			public void verify(Object value, RestrictedDataPage page,
					int row, int column)
			{

				TableRow r = page.get(row);

				// Rows verified outside the selection are skipped because the form shows only the
				// selected row.
				int srow = getTable().getSelectedRow();

				D_UNCP4TAB doc = (D_UNCP4TAB) getDocument();

				if ((r.getOriginal(doc.getColumnIndex("CP4_COD")) == null || ""
						.equals(r.getOriginal(doc.getColumnIndex("CP4_COD"))))
						&& r.get(doc.getColumnIndex("CP4_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CP4_COD")))
						&& ((String) r.get(doc.getColumnIndex("CP4_COD"))).length() >= 4
						&& row == srow)
				{

					doc.ds("Form").de("CPR_COD").tryToSetContent(
							((String) r.get(doc.getColumnIndex("CP4_COD")))
									.substring(0, 2));

					doc.ds("Form").de("CPP_COD").tryToSetContent(
							((String) r.get(doc.getColumnIndex("CP4_COD")))
									.substring(2, 4));

				}
			}
		};

		// Applies only to a new row, one where both CPR_COD and CPP_COD have no original value and
		// both now hold non-empty values. It rebuilds CP4_COD from them, e.g. CPR_COD "40" and
		// CPP_COD "71" give "4071". For a four-character code, this is the reverse of the split
		// rule, so both directions agree on the same values.
		CellVerifierRule PutRequestedCode = new CellVerifierRule()
		{
			public void verify(Object value, RestrictedDataPage page,
					int row, int column)
			{

				TableRow r = page.get(row);

				int srow = getTable().getSelectedRow();

				D_UNCP4TAB doc = (D_UNCP4TAB) getDocument();

				// Any stored CPR_COD or CPP_COD disables the join, so codes of saved rows are
				// never rewritten.
				if ((r.getOriginal(doc.getColumnIndex("CPR_COD")) == null || ""
						.equals(r.getOriginal(doc.getColumnIndex("CPR_COD")))

				)
						&& (r.getOriginal(doc.getColumnIndex("CPP_COD")) == null || ""
								.equals(r.getOriginal(doc
										.getColumnIndex("CPP_COD")))

						)
						&& r.get(doc.getColumnIndex("CPR_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CPR_COD")))
						&& r.get(doc.getColumnIndex("CPP_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CPP_COD")))
						&& row == srow)
				{
					
					String cpr= (String)r.get(doc.getColumnIndex("CPR_COD"));
					
					cpr= cpr==	null? "" : cpr;
					

					String cpp = (String)r.get(doc.getColumnIndex("CPP_COD"));

					// The concatenation is set through the form element, which may reject a value
					// that does not fit its format.
					doc.ds("Form").de("CP4_COD").tryToSetContent(cpr.concat(cpp));

				}
			}
		};

		D_HTE t;

		D_UNCP4TAB doc = (D_UNCP4TAB) this.getDocument();
		t = (D_HTE) doc;

		// The join rule is registered on both part columns so that changing either one recomputes
		// CP4_COD.
		doc.addCellVerifierAtColumn(t.getColumnIndex("CPP_COD"), PutRequestedCode);
		doc.addCellVerifierAtColumn(t.getColumnIndex("CPR_COD"), PutRequestedCode);
		// On CP4_COD the split rule is registered before the lock rule.
		doc.addCellVerifierAtColumn(t.getColumnIndex("CP4_COD"), SplitExternalCode);
		doc.addCellVerifierAtColumn(t.getColumnIndex("CP4_COD"), chkLockFieldRule);
		// The lock rule is also registered at the index equal to the column count, one past the
		// last column index.
		doc.addCellVerifierAtColumn(t.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Static copy of the message lookup, usable while fields and controls are initialised; it
	 * reads the "un.asyref" message set.
	 */
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);

	}

	transient Border border = null;
}
