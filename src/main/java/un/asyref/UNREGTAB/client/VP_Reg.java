/*
 * Builds the detail form for one country-region row. It styles the page, lays out labelled fields,
 * binds each field to a column of the document's Form dataset, and installs a cell verifier that
 * locks the key fields once a row has an original region code. initFacets and initRules both cast
 * getDocument() to D_UNREGTAB, so they need the page attached to that document. The widget fields
 * are shared by the facets and the verifier, so the lock state shown is that of the row checked
 * last.
 */
package un.asyref.UNREGTAB.client;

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
import un.asyref.UNREGTAB.C_UNREGTAB;
import un.asyref.UNREGTAB.D_UNREGTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Logique de la vue
 */

public class VP_Reg extends VP_HTE_Ext implements C_UNREGTAB {

    /**
     * Key fields: the verifier disables these two, together with the starting date, when the row's
     * original region code is set.
     */
    private transient KComboBox Fld_CtyCode			= new KComboBox();
    private transient KTextField Fld_RegCod			= new KTextField();
    private transient KTextField Fld_RegDsc			= new KTextField();

    /**
     * Validity range pickers; the verifier locks only the starting date, and the ending date stays
     * editable.
     */
    private transient KPopupBox Fdt_StartingDate	= new KPopupBox();
    private transient KPopupBox Fdt_EndingDate		= new KPopupBox();

    public VP_Reg() {
        initVisualPage();
        initVisualControlsI18n();
	}

    @Override
	public void initVisualPage() {
        
		this.setSize(400, 300);
        this.setBackgroundImage(
                IconResourcer.getIcon("img/Bg_Book.jpg"),
                3);
        
        // Sets default colours, fonts and borders for the normal, error, warning and focused
        // text-field states, taking each border by index from AWVisualTemplate.borders.
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        // dark font over light blue background
        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51), new Color(222, 222, 253), true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        // black font over gray background
        setDefaultJTextFieldColor(new Color(0, 0, 51), new Color(235, 233, 237), false);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        // black font over red background
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51), new Color(255, 159, 159), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        // black font over yellow background
        setDefaultWarningJTextFieldColor(new Color(0, 0, 51), new Color(255, 255, 153), false);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);
        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }
    
    /**
     * Labels and inputs sit at absolute pixel positions, with each field under its label: 23
     * pixels lower in the top row (39 to 62) and 27 pixels lower for the description (98 to 125).
     */
    public void initVisualControls() {

        addTitleStripe(0, 4, 209, 24, lng("Country Regions"));
        
        add(16, 39, 90, 20, lng("Country Code"));
        add(128, 39, 90, 20, lng("Region Code"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 120, 20, lng("Region Description"));


        add(16, 62, 84, 20, Fld_CtyCode, lng("Coutry, code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(124, 62, 100, 20, Fld_RegCod, lng("Region, Code"));
        add(16, 125, 166, 20, Fld_RegDsc, lng("Region, Description"));

    }

    /**
     * Faisceaux int Document <=> chps Ecran
     * 
     */

    @Override
    public void initFacets() {

        super.initFacets();
        // Casting through Object lets the compiler accept the conversion whatever getDocument()
        // declares; a document of another type fails here with ClassCastException.
        D_UNREGTAB doc = (D_UNREGTAB) (Object) getDocument();
        DataSet dsForm = doc.ds("Form");
        // Unlike the other fields, the country code uses a historised facet that also draws on the
        // document's UN_CTY_TAB table and the CTY_CODNAM name.
        addFacetHistorize(Fld_CtyCode,dsForm.de("CTY_COD"),
                doc.ht("UN_CTY_TAB",0),
                "CTY_CODNAM");
        
        addFacetText(Fld_RegCod,dsForm.de("REG_COD"),"UN2");
        addFacetDate(Fdt_StartingDate,dsForm.de("VALID_FROM"),"Date");
        // The ending date uses the human-date facet, while the starting date above uses a plain
        // date facet.
        addFacetDateWithHumanDate(Fdt_EndingDate,dsForm.de("VALID_TO"),"Date");
        addFacetText(Fld_RegDsc,dsForm.de("REG_DSC"),"X35");
    }

        /**
         * To manage the fields locking
         */
    @Override
    public void initRules() {
        
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            @Override
            public void verify(Object obj, RestrictedDataPage dataPage, int row, int col) {
                
                // The check reads the row's original REG_COD value, not its current one. An
                // original of "R1" locks the fields, while null or an empty string unlocks them,
                // so a row's key stays editable until it has an original code.
                TableRow rw = dataPage.get(row);
                D_UNREGTAB doc = (D_UNREGTAB) (Object) getDocument();
                Date today = new Date(System.currentTimeMillis());

                
                if (rw.getOriginal(doc.getColumnIndex("REG_COD")) != null &&
                    !"".equals(rw.getOriginal(doc.getColumnIndex("REG_COD")))) {

                    Fld_RegCod.setEnabled(false);
                    Fld_RegCod.setEditable(false);

                    Fld_CtyCode.setEnabled(false);
                    Fld_CtyCode.setEditable(false);

                    Fdt_StartingDate.setEnabled(false);
                    

                } else {
                    Fld_RegCod.setEnabled(true);
                    Fld_RegCod.setEditable(true);

                    Fld_CtyCode.setEnabled(true);
                    Fld_CtyCode.setEditable(true);

                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);

                }
            }

        };
        
        /**
         * Booting the chkLockFieldRule rule
         */
        
        D_UNREGTAB doc = (D_UNREGTAB) (Object) getDocument();
        // The same verifier instance is registered twice: on the REG_COD column and at the index
        // equal to the column count, one past the last zero-based column index.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("REG_COD"),chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
        
    }
    
    /**
     * Translates a label key through the un.asyref bundle, as VD_UNREGTAB.lng does.
     */
    private static String lng (String Property) {
        
        return IntlObj.createMessage("un.asyref", Property);
    }

    transient Border border = null;
}
