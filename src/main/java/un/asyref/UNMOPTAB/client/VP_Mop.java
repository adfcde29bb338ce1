/*
 * Builds the edit page for one means-of-payment row: a fixed-position form whose Swing controls
 * are bound through facets to data elements of the document's Form data set. The constructor first
 * applies page-wide styling, then localizes the controls. initFacets links each control to its
 * element and format. initRules installs a cell verifier that enables the code and starting-date
 * controls while the row has no stored code. The controls are transient fields, which the verifier
 * reaches through the enclosing instance.
 */
package un.asyref.UNMOPTAB.client;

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
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNMOPTAB.C_UNMOPTAB;
import un.asyref.UNMOPTAB.D_UNMOPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Mop extends VP_HTE_Ext implements C_UNMOPTAB{

	/**
	 * Each control is bound to one Form element in initFacets and laid out in initVisualControls.
	 */
	private transient KTextField Fld_MopCode = new KTextField();
	private transient KTextAreaScroll Fld_MopDsc = new KTextAreaScroll();
	private transient KComboBox Fld_MopNum = new KComboBox();
	private transient KComboBox Fld_MopBnk = new KComboBox();	
	private transient KTextField Fld_MopVal = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Mop() {
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage() {

		setSize(400, 300);

		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

		// All colors on this page are opaque; the template border indices select 0 for labels, 1
		// for the title stripe and plain fields, 2 for error, 3 for warning and 4 for every
		// focused state.
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		
		setDefaultPageBorder(underlineFieldBorder);

		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);		
		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);		

		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.BLACK, false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls() {

		// Labels sit on rows y=39, 98, 191 and 253, and each control is placed just below its
		// label, for example the code field at y=39+23=62. X offsets are sums from the left margin
		// 16, so the ending-date label lands at 16+231+116=363 and its field at 16+224+119=359.
		addTitleStripe(0, 4, 200+9, 24, lng("Means Of Payment"));
		
		add(16, 39, 55, 20, lng("Code"));
		add(16+231, 39, 90, 20, lng("Starting date"));
		add(16+231+116, 39, 90, 20, lng("Ending date"));

		add(16, 98, 90, 20, lng("Description"));

		add(16, 191, 200, 20, lng("Means of payment - reference"));
		add(16+303, 191, 200, 20, lng("Means of payment - Bank"));
		add(16, 191+62, 150, 20, lng("Maximum amount"));

		add(16, 39+23, 84, 20, Fld_MopCode, lng("Means of payment, code"));
		add(16+224, 39+23, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(16+224+119, 39+23, 100, 20, Fdt_EndingDate, lng("Ending date"));
		
		add(16, 98+27, 390, 50, Fld_MopDsc, lng("Description"));

		add(16, 191+25, 30, 20, Fld_MopNum, lng("Means of payment - reference"));
		add(16+302, 191+25, 30, 20, Fld_MopBnk, lng("Means of payment - Bank"));
		add(16+0, 253+23, 70, 20, Fld_MopVal, lng("Maximum amount"));
	}

	@Override
	public void initFacets() {
		super.initFacets();

		D_UNMOPTAB doc = (D_UNMOPTAB)getDocument();
		DataSet formData = doc.ds("Form");

		// Format codes such as UN2, X72*2*35 and NMU go to the facets unchanged; the ending date
		// uses the human-date facet while the starting date uses the plain date facet.
		addFacetText(Fld_MopCode, formData.de("MOP_COD"), "UN2");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");		
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetMemo(Fld_MopDsc, formData.de("MOP_DSC"), "X72*2*35");
		
		// Each flag combo pairs "0", "1" and "" with "No", "Yes" and null by position.
		VisualFacetJComboBox cbx = new VisualFacetJComboBox(formData.de("MOP_NUM"), Fld_MopNum, 
				new String[] {"0","1",""},
				new String[] {"No","Yes",null});
		addVisualFacet(cbx);

		VisualFacetJComboBox cbx1 = new VisualFacetJComboBox(formData.de("MOP_BNK"), Fld_MopBnk, 
				new String[] {"0","1",""},
				new String[] {"No","Yes",null});
		addVisualFacet(cbx1);
		
		addFacetNumeric(Fld_MopVal, formData.de("MOP_VAL"), "NMU");
	}

	@Override
	public void initRules() {
		// locks the code and starting date of rows that already have a stored code
		CellVerifierRule isNotNull = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, 
					int column) {
				TableRow r = page.get(row);
				D_UNMOPTAB doc = (D_UNMOPTAB)VP_Mop.this.getDocument();
				Date now = new Date(System.currentTimeMillis());
				
				// A null or empty original code counts as no stored code, so both controls become
				// enabled and editable.
				if ((r.getOriginal(doc.getColumnIndex("MOP_COD")) == null
						|| "".equals(r.getOriginal(doc.getColumnIndex("MOP_COD"))))) {
					
					VP_Mop.this.Fld_MopCode.setEnabled(true);
					VP_Mop.this.Fld_MopCode.setEditable(true);
					VP_Mop.this.Fdt_StartingDate.setEnabled(true);
					VP_Mop.this.Fdt_StartingDate.setEditable(true);
					
				} else {
					// With a stored code the code field is disabled and read-only and the
					// starting-date box is disabled.
					VP_Mop.this.Fld_MopCode.setEnabled(false);
					VP_Mop.this.Fld_MopCode.setEditable(false);
					VP_Mop.this.Fdt_StartingDate.setEnabled(false);
				}
			}
		};

		D_UNMOPTAB doc = (D_UNMOPTAB)getDocument();    	
		// The same verifier is registered on the MOP_COD column and also at the index returned by
		// getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnIndex("MOP_COD"), isNotNull);    	
		doc.addCellVerifierAtColumn(doc.getColumnCount(), isNotNull);		
	}	
    /**
     * Shortcut for IntlObj.createMessage("un.asyref", property)
     */
    private static String lng (String property) {
        return IntlObj.createMessage("un.asyref", property);
    }	
    transient Border border = null;
}
