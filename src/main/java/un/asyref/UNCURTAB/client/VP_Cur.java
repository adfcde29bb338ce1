/*
 * Builds the detail page for one currency row. The constructor sets the default colours, fonts and
 * borders, then calls initVisualControlsI18n. initVisualControls places labels and inputs by
 * coordinates. initFacets binds each input to a data element of the document's Form data set with
 * a format name matching the editor's columns. initRules adds a verifier that locks the code and
 * starting date once a row has a stored code.
 */
package un.asyref.UNCURTAB.client;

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
import un.asyref.UNCURTAB.C_UNCURTAB;
import un.asyref.UNCURTAB.D_UNCURTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cur extends VP_HTE_Ext implements C_UNCURTAB {
	
	private static final long serialVersionUID = 1L;
	
	// Controls as fields
	private transient KTextField Fld_CurCode = new KTextField();
	private transient KTextField Fld_CurDsc = new KTextField();
	private transient KTextField Fld_CurDsc2 = new KTextField();
	private transient KTextField Fld_CurDsc3 = new KTextField();
	
	/**
	 * The two validity dates use popup boxes, bound in initFacets to VALID_FROM and VALID_TO.
	 */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	
	public VP_Cur() {
		super();
		
		// Styling defaults are set here in the constructor, before the i18n step runs.
		initVisualPage();
		initVisualControlsI18n();
		
	}
	
	public void initVisualPage() {
		
		// Glavni prozor
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		
		// Naslov
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		
		// Text fields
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
		
		// Labela
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
		
	}
	
	public void initVisualControls() {
		
		// The labels sit on two rows, at 39 and 98 in the second coordinate, with their inputs at
		// 62 and 125 respectively.
		addTitleStripe(0, 4, 209, 24, lng("Currency"));
		add(16, 39, 55, 20, lng("Code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("Description"));
		add(260, 98, 90, 20, lng("Description 2"));
		add(500, 98, 90, 20, lng("Description 3"));
		
		add(16, 62, 84, 20, Fld_CurCode, lng("Country, code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 216, 20, Fld_CurDsc, lng("Country, Description"));
		add(255, 125, 216, 20, Fld_CurDsc2, lng("Country, Description 2"));
		add(497, 125, 216, 20, Fld_CurDsc3, lng("Country, Description 3"));
	}
	
	public void initFacets() {
		
		super.initFacets();
		
		// The cast requires the page's document to be a D_UNCURTAB.
		D_UNCURTAB doc = (D_UNCURTAB) getDocument();
		DataSet ddsc = doc.ds("Form");
		
		// Format names match the columns declared in VD_UNCURTAB, so the field and the table check
		// values the same way.
		addFacetText(Fld_CurCode, ddsc.de("CUR_COD"), "CurCod");
		addFacetDate(Fdt_StartingDate, ddsc.de("VALID_FROM"), "Date");
		// The ending date uses the HumanDate variant of the date facet, while the starting date
		// uses the plain one.
		addFacetDateWithHumanDate(Fdt_EndingDate, ddsc.de("VALID_TO"), "Date");
		addFacetText(Fld_CurDsc, ddsc.de("CUR_DSC"), "CurDsc");
		addFacetText(Fld_CurDsc2, ddsc.de("CUR_DSC2"), "X35");
		addFacetText(Fld_CurDsc3, ddsc.de("CUR_DSC3"), "X35");
		
	}
	
	public void initRules() {
		
		// Code and starting date are locked once the row has a stored code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			
			public void verify(Object src, RestrictedDataPage page, int row, int col) {
				
				// The rule reads the row's original values, not the edited ones, so a code typed
				// into a new row does not lock it.
				TableRow r = page.get(row);
				D_UNCURTAB doc = (D_UNCURTAB) VP_Cur.this.getDocument();
				
				// Both null and the empty string count as no stored code. Because the enabled
				// state is recomputed on every verify call, moving between stored and new rows
				// switches the lock each time.
				if (r.getOriginal(doc.getColumnIndex("CUR_COD")) != null
					&& !"".equals(r.getOriginal(doc.getColumnIndex("CUR_COD")))) {
					Fld_CurCode.setEnabled(false);
					Fld_CurCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_CurCode.setEnabled(true);
					Fld_CurCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};
		
		D_UNCURTAB doc = (D_UNCURTAB) getDocument();
		// One rule instance is registered twice, on the code column and at the getColumnCount()
		// position.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CUR_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
		
	}
	
	private static String lng(String s) {
		return IntlObj.createMessage("un.asyref", s);
	}
	
	// Some variables
	transient Border border = null;
	
}
