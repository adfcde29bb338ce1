/*
 * Builds the detail form for one preference row. The constructor styles the page and then runs the
 * localized control set-up. initFacets binds code, date and description fields to the Form data
 * set, takes rule choices from the UN_RUL_TAB history table and builds a hand-made quota combo.
 * initRules installs a verifier that locks the code and starting date once the row has a stored
 * preference code. The control fields are shared by the facet bindings and that verifier, so both
 * act on the same instances.
 */
package un.asyref.UNPRFTAB.client;

import java.awt.Color;
import java.awt.Font;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNPRFTAB.C_UNPRFTAB;
import un.asyref.UNPRFTAB.D_UNPRFTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Prf extends VP_HTE_Ext implements C_UNPRFTAB {
    /**
     * Text fields hold the code and the three descriptions, combos hold the rule and quota
     * choices, and popup boxes hold the two dates. All of them are created once with the page.
     */
    private transient KTextField Fld_PrfCode = new KTextField();
    private transient KTextField Fld_PrfDsc = new KTextField();
    private transient KTextField Fld_PrfDsc2 = new KTextField();
    private transient KTextField Fld_PrfDsc3 = new KTextField();
    private transient KComboBox Fld_RulCode = new KComboBox();
    private transient KComboBox Fld_Quota = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * Styling defaults are set before initVisualControlsI18n so they apply when that call runs.
	 */
	public VP_Prf() {
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage() {
		this.setSize(400, 300);
		// The defaults match the preference/country page, including the border slots 0 to 4 from
		// AWVisualTemplate.borders.
		this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3) ;
		this.setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		this.setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD, 12));
		this.setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		this.setDefaultPageBorder(underlineFieldBorder);
		this.setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);
		this.setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		this.setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
		this.setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		this.setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
		this.setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		this.setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
		this.setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
		this.setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
		this.setDefaultJLabelFont(new Font("Arial",Font.BOLD, 12));
		this.setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		this.setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls() {
		addTitleStripe(0, 4, 209, 24, lng("Preferences"));
		// Each label is placed above its field. The label rows 39, 98, 157, 255 and 353 pair with
		// the field rows 62, 125, 188, 313 and 438.
		add(16, 39, 55, 20, lng("Code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("Description"));
		add(16, 157, 90, 20, lng("Description 2"));
		add(16, 255, 90, 20, lng("Description 3"));
		add(16, 353, 90, 20, lng("Rule Code"));
		add(319, 353, 90, 20, lng("Quota"));
		add(16, 62, 84, 20, Fld_PrfCode, lng("Preferences, code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 390, 20, Fld_PrfDsc, lng("Preferences, Description"));
		add(16, 188, 390, 20, Fld_PrfDsc2, lng("Preferences, Description 2"));
		add(16, 313, 390, 20, Fld_PrfDsc3, lng("Preferences, Description 3"));
		add(16, 438, 245, 20, Fld_RulCode, lng("Rule Code"));
		add(318, 438, 40, 20, Fld_Quota ,lng("Quota"));
    	}

	public void initFacets() {
            super.initFacets();
            // This is a direct cast, unlike the Object hop on the preference/country page. It
            // throws ClassCastException if the document is not a D_UNPRFTAB.
            D_UNPRFTAB doc = (D_UNPRFTAB) this.getDocument();
            DataSet formData = doc.ds("Form");
            // The "UN17" and "X35" formats match the ones the editor uses for the same columns.
            this.addFacetText(Fld_PrfCode,formData.de("PRF_COD"),"UN17");
            this.addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
            this.addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");	
            this.addFacetText(Fld_PrfDsc ,formData.de("PRF_DSC"),"X35");
            this.addFacetText(Fld_PrfDsc2 ,formData.de("PRF_DSC2"),"X35");
            this.addFacetText(Fld_PrfDsc3,formData.de("PRF_DSC3"),"X35");
            // The rule combo writes RUL_COD and lists its choices from UN_RUL_TAB at index 0, laid
            // out by the quoted display specification.
            this.addFacetHistorize(Fld_RulCode,formData.de("RUL_COD"),doc.ht("UN_RUL_TAB",0),"RUL_COD [UN17] * 100;RUL_DSC 320");
             // Quota maps "0" to No, "1" to Yes and "" to a null entry, so an empty stored value
             // has its own choice. These labels are not passed through lng.
             VisualFacetJComboBox cbx = new VisualFacetJComboBox(
									formData.de("PRF_QUO"),
	                        		Fld_Quota ,
									new String[] { "0","1","",},
		                        	new String[] {"No","Yes",null,});
	            // A facet built by hand is only active once it is registered here.
	            this.addVisualFacet(cbx);
	}

	public void initRules() {
            // Key fields are locked once the row already has a stored preference code
            CellVerifierRule chkLockFieldRule = new CellVerifierRule(){
                // Only the code and starting date are locked; the descriptions, rule, quota and
                // ending date stay editable. The lock keys on the stored original PRF_COD being
                // non-null and not "", so a newly added row stays fully editable.
                public void verify(Object value, RestrictedDataPage page, int row, int column) {
                        TableRow r = (TableRow)page.get(row);
                        D_UNPRFTAB doc = (D_UNPRFTAB)getDocument();
                        if (r.getOriginal(doc.getColumnIndex("PRF_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("PRF_COD")))){
                            Fld_PrfCode.setEnabled(false);
                            Fld_PrfCode.setEditable(false);
                            Fdt_StartingDate.setEnabled(false);             
                        }else{
                            Fld_PrfCode.setEnabled(true);
                            Fld_PrfCode.setEditable(true);
                            Fdt_StartingDate.setEnabled(true);             
                            Fdt_StartingDate.setEditable(true);
                        }
                }
            };
            D_UNPRFTAB doc = (D_UNPRFTAB)getDocument();
            // The rule is registered on PRF_COD and at the index equal to the column count.
            doc.addCellVerifierAtColumn(doc.getColumnIndex("PRF_COD"),chkLockFieldRule);
            doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);

	}
	/**
	 * This copy is static and private, so labels resolve against "un.asyref" without going through
	 * the editor.
	 */
	private static String lng(String property) {
		return (IntlObj.createMessage("un.asyref", property));
	}

	transient Border border = null;
}
