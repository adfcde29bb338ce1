/*
 * Builds the detail form for one preference/country row. The constructor styles the page first and
 * then runs the localized control set-up. initFacets binds the two code combos to history tables
 * and the two date boxes to the Form data set's validity fields. initRules installs one shared
 * verifier that locks the key fields once the row has a stored preference code. The four control
 * fields are shared between the facet bindings and that verifier, so both must refer to the same
 * instances.
 */
package un.asyref.UNPRFCTY.client;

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

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNPRFCTY.C_UNPRFCTY;
import un.asyref.UNPRFCTY.D_UNPRFCTY;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Prfcty extends VP_HTE_Ext implements C_UNPRFCTY {
    /**
     * Instances are created with the page and never replaced; the facets and the lock verifier
     * both rely on these exact objects.
     */
    private transient KComboBox Fld_PrfCode = new KComboBox();
	private transient KComboBox Fld_CtyCod = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * initVisualPage runs first so the defaults it sets are in place before initVisualControlsI18n
	 * runs.
	 */
	public VP_Prfcty() {
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage() {
		this.setSize(400, 300);
		this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3) ;
		this.setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		this.setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD, 12));
		// Border slots from AWVisualTemplate.borders are used consistently: 0 for labels, 1 for
		// the title stripe and plain fields, 2 for error fields, 3 for warning fields and 4 for
		// every focused state.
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
	        addTitleStripe(0, 4, 209, 24, lng("Preference & countries"));
		// Labels sit at y=39 and their fields at y=62. Each field's x is within a few pixels of
		// its label, for example the country label at 128 and the country field at 124.
		add(16, 39, 55, 20, lng("Code"));
		add(128, 39, 90, 20, lng("Country code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 62, 84, 20, Fld_PrfCode, lng("Administration, code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(124, 62, 100, 20, Fld_CtyCod, lng("Country code"));
    	}

	public void initFacets() {
		super.initFacets();

		// The cast goes through Object, so it compiles whatever getDocument's declared type is. It
		// fails with ClassCastException at run time if the document is not a D_UNPRFCTY.
		D_UNPRFCTY doc = (D_UNPRFCTY) (Object) this.getDocument();
		DataSet formData = doc.ds("Form");

            	// Each code combo writes its Form element and takes its choices from the given
            	// history table at index 0, using the quoted display specification.
            	this.addFacetHistorize(Fld_PrfCode,formData.de("PRF_COD"),doc.ht("UN_PRF_TAB",0),"PRF_CODNAM");
		this.addFacetHistorize(Fld_CtyCod,formData.de("CTY_COD"),doc.ht("UN_CTY_TAB",0),"CTY_CODNAM");

		// Only the ending date uses the human-date variant of the date facet.
		this.addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		this.addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");	
	}

	public void initRules() {
            // Key fields are locked once the row already has a stored preference code
            CellVerifierRule chkLockFieldRule = new CellVerifierRule(){
                // The verifier reads the stored original PRF_COD, not the value being edited. A
                // row loaded with code "A" locks the code combos and the starting date. A new row
                // whose original is null or "" leaves them editable.
                public void verify(Object value, RestrictedDataPage page, int row, int column) {
                    TableRow r = (TableRow)page.get(row);
                    D_UNPRFCTY doc = (D_UNPRFCTY)(Object)getDocument();
                    if (r.getOriginal(doc.getColumnIndex("PRF_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("PRF_COD")))){
                        Fld_PrfCode.setEnabled(false);
                        Fld_PrfCode.setEditable(false);
						Fld_CtyCod.setEnabled(false);
                        Fld_CtyCod.setEditable(false);
                        Fdt_StartingDate.setEnabled(false);             
                    }else{
                        Fld_PrfCode.setEnabled(true);
                        Fld_PrfCode.setEditable(true);
						Fld_CtyCod.setEnabled(true);
                        Fld_CtyCod.setEditable(true);
                    	Fdt_StartingDate.setEnabled(true);             
                        Fdt_StartingDate.setEditable(true);
                    }
                }
            };
            D_UNPRFCTY doc = (D_UNPRFCTY)(Object)getDocument();
            // The same rule instance is registered on PRF_COD, CTY_COD and the index equal to the
            // column count, so edits to any of them re-evaluate the lock.
            doc.addCellVerifierAtColumn(doc.getColumnIndex("PRF_COD"),chkLockFieldRule);
			doc.addCellVerifierAtColumn(doc.getColumnIndex("CTY_COD"),chkLockFieldRule);
            doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}

	/**
	 * This copy is static and private, so the page resolves labels from "un.asyref" without going
	 * through the editor.
	 */
	private static String lng(String property) {
		return (IntlObj.createMessage("un.asyref", property));
	}
	transient Border border = null;
}
