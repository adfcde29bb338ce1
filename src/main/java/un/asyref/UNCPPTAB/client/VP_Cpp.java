/*
 * Builds the form page for editing one previous-procedure row and keeps its code fields
 * consistent. The constructor applies the page styling and the translated texts.
 * initVisualControls places labels and fields, and initFacets binds every field to an element of
 * the document's "Form" data set, except Fld_Temp, which is bound to TEMP on the document.
 * initRules registers cell verifiers that lock the code and start date of rows with a stored code,
 * split the selected row's code into CP1_COD and TEMP, and rebuild CPP_COD as CP1_COD followed by
 * TEMP.
 */
package un.asyref.UNCPPTAB.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCPPTAB.C_UNCPPTAB;
import un.asyref.UNCPPTAB.D_UNCPPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cpp extends VP_HTE_Ext implements C_UNCPPTAB {

	transient Border border = null;
	/**
	 * The lock rule disables this field and makes it read-only when the row's original code is
	 * non-empty.
	 */
	private transient KTextField Fld_PreProCode = new KTextField();
	private transient KComboBox Fld_ActCod = new KComboBox();
	private transient KComboBox Fld_TypPro = new KComboBox();
	private transient KTextField Fld_PreProDsc = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	/**
	 * Shows TEMP, the code's second character.
	 */
	private transient KTextField Fld_Temp = new KTextField();

	public VP_Cpp() {
		super();
		initVisualPage();
		initVisualControlsI18n();
	}
	
	public void initVisualPage() {
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);

		setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		// Borders are picked by index from AWVisualTemplate.borders: 1 for title stripes and plain
		// fields, 2 for errors, 3 for warnings, 4 for every focused state and 0 for labels.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));	
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));	
		setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));	
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));	
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));	
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));	
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));	
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255), true);
		setDefaultJLabelFont( new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
		
		
	}
	
	public void initVisualControls() {
		addTitleStripe( 0, 4, 209, 24, lng("Previous Procedures"));
		add( 16, 39, 55, 20, lng("Code"));
		add( 257, 39, 90, 20, lng("Starting date"));
		add( 373, 39, 90, 20, lng("Ending date"));
		add( 16, 98, 90, 20, lng("Action code"));
		add( 128, 39,120, 20, lng("General Procedure"));
		add( 16, 161, 200, 20, lng("Previous procedure description"));

		add( 16, 62,84, 20, Fld_PreProCode, lng("Previous procedure code"));
		add( 124, 62,50, 20, Fld_TypPro, lng("General Procedure"));
		add( 178, 62,50, 20, Fld_Temp, lng("Temp"));
		add( 250, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add( 369, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add( 16, 125,166, 20, Fld_ActCod, lng("Action code"));

		add( 16,186,570,20,Fld_PreProDsc,lng("Previous procedure description"));

	}
	

	
	public void initFacets() {
		super.initFacets();
		D_UNCPPTAB doc = (D_UNCPPTAB) getDocument();
		DataSet formData = doc.ds("Form");
		addFacetText(Fld_PreProCode, formData.de("CPP_COD"), "UN2");
		// The combo's choices come from UN_CP1_TAB; the spec string names the code and description
		// columns shown in the list, and action codes follow the same pattern with UN_ACT_TAB.
		addFacetHistorize(Fld_TypPro, formData.de("CP1_COD"), doc.ht("UN_CP1_TAB", 0), "CP1_COD [UN1] * 20;CP1_DSC 320");
		// TEMP is bound on the document itself rather than in the Form set, so it is not one of
		// the four table columns.
		addFacetText(Fld_Temp, doc.de("TEMP"),"N1");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Only the end date uses the human-date facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetHistorize(Fld_ActCod, formData.de("ACT_COD"), doc.ht("UN_ACT_TAB", 0), "ACT_COD [UN2] * 20;ACT_DSC 320");
		addFacetText(Fld_PreProDsc, formData.de("CPP_DSC"), "X50");
	}

	public void initRules() {
		// Registered for CPP_COD: it locks or unlocks the code and start date, then splits or
		// rebuilds the code for the selected row.
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				// The form shows only the selected row, so the split and rebuild below are skipped
				// for any other row.
				int srow = VP_Cpp.this.getTable().getSelectedRow();
				TableRow r = (TableRow) page.get(row);
				D_UNCPPTAB doc = (D_UNCPPTAB) VP_Cpp.this.getDocument();
				// Tests the row's original CPP_COD rather than the current value read below. A
				// non-empty original locks the code and start date; otherwise both fields are
				// re-enabled.
				if (r.getOriginal(doc.getColumnIndex("CPP_COD")) != null
						&& !"".equals(r.getOriginal(doc.getColumnIndex("CPP_COD")))) {
					Fld_PreProCode.setEnabled(false);
					Fld_PreProCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_PreProCode.setEnabled(true);
					Fld_PreProCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);	
				}
				// The length check keeps substring(1, 2) from failing on a one-character code.
				if (r.get(doc.getColumnIndex("CPP_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CPP_COD")))&& srow==row
						&& ((String)r.get(doc.getColumnIndex("CPP_COD"))).length() >= 2) {
					// Splits the code into its parts. For "AB", CP1_COD becomes "A" and TEMP
					// becomes "B". Codes shorter than two characters are not split.
					doc.de("TEMP").tryToSetContent(((String)r.get(doc.getColumnIndex("CPP_COD"))).substring(1, 2));
					((DataSet) doc.ds("Form")).de("CP1_COD").tryToSetContent(((String)r.get(doc.getColumnIndex("CPP_COD"))).substring(0, 1));
				}
				// Rebuilds the form code from the row's CP1_COD and the document's TEMP: "A" with
				// "B" gives "AB". It runs after the split, so it sees any TEMP just written there.
				if (r.get(doc.getColumnIndex("CP1_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CP1_COD")))&& doc.de("TEMP").getContent()!= null
						&& !"".equals(doc.de("TEMP").getContent()) && srow==row) {
					((DataSet) doc.ds("Form")).de("CPP_COD").tryToSetContent(((String) r.get(doc.getColumnIndex("CP1_COD")))
							.concat((String) doc.de("TEMP").getContent()));

				}
			}
		};
		// Verification Rule getting the general procedure code

		CellVerifierRule GetGeneralCode = new CellVerifierRule() {
			// Runs for CP1_COD edits and repeats only the rebuild: choosing "C" while TEMP holds
			// "B" sets the code to "CB". With TEMP null or empty, the code is left unchanged.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = (TableRow) page.get(row);
				int srow = VP_Cpp.this.getTable().getSelectedRow();
				D_UNCPPTAB doc = (D_UNCPPTAB) VP_Cpp.this.getDocument();
				if (r.get(doc.getColumnIndex("CP1_COD")) != null
						&& !"".equals(r.get(doc.getColumnIndex("CP1_COD"))) && doc.de("TEMP").getContent()!= null
						&& !"".equals(doc.de("TEMP").getContent()) && row==srow) {
					((DataSet) doc.ds("Form")).de("CPP_COD").tryToSetContent(((String) r.get(doc.getColumnIndex("CP1_COD")))
							.concat((String) doc.de("TEMP").getContent()));
					

				}
			}

		};
		D_UNCPPTAB doc = (D_UNCPPTAB) getDocument();
		D_HTE t = (D_HTE) doc;
		doc.addCellVerifierAtColumn(t.getColumnIndex("CPP_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(t.getColumnIndex("CP1_COD"), GetGeneralCode);
		// The lock rule is registered a second time, at the index equal to the column count.
		doc.addCellVerifierAtColumn(t.getColumnCount(), chkLockFieldRule);
	}

	
	private static String lng(String key) {
		return IntlObj.createMessage("un.asyref", key);
	}

}
