/*
 * Builds the single-row form for the transaction (IN) table and keeps it in step with the editor
 * document. The constructor applies page styling through initVisualPage and then calls
 * initVisualControlsI18n. initVisualControls places each label and its field, and initFacets binds
 * every field to a data element of the document's Form data set. initRules adds a cell verifier
 * that locks or unlocks the code and starting-date fields for the verified row. The field objects
 * are created once and shared by the layout, the facets and the verifier.
 */
package un.asyref.UNATITAB.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNATITAB.C_UNATITAB;
import un.asyref.UNATITAB.D_UNATITAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Component for transactions (IN).
 */

public class VP_Ati extends VP_HTE_Ext implements C_UNATITAB {

    /* Private fields component. */
    private transient KTextField   Fld_TraCode      = new KTextField();// String(3)
    private transient KTextField   Fld_TraShort     = new KTextField();// String(17)
    private transient KTextField   Fld_TraLong      = new KTextField();// String(35)
    /**
     * The tax and budget codes are combo boxes because initFacets fills them from the UN_TAX_TAB
     * and UN_BUD_TAB lookup tables.
     */
    private transient KComboBox    Fld_TaxCode      = new KComboBox();// String(3)
    private transient KComboBox    Fld_BudCode      = new KComboBox();// String (17)
    private transient KTextField   Fld_BudLin       = new KTextField();
    private transient KComboBox    Fld_FormFlag     = new KComboBox();// String(1)
    private transient KPopupBox    Fdt_StartingDate  = new KPopupBox();
    private transient KPopupBox    Fdt_EndingDate    = new KPopupBox();

       /**
         * Builder & interface initialization.
         */
        public VP_Ati()
        {
            initVisualPage();
            initVisualControlsI18n();
        }

        @Override
        public void initVisualPage()
        {
            setSize(400,300);
            setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
            setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
            setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
            setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

            setDefaultPageBorder(underlineFieldBorder);
            // Text fields share a dark-blue foreground (0,0,51) and switch background by state:
            // light grey normally, pink-red on error, pale yellow on warning, and lavender when
            // focused. Borders come from AWVisualTemplate.borders: index 1 for plain fields and
            // the title stripe, 2 for error, 3 for warning, 4 for every focused state and 0 for
            // labels.
            setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true);
            setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
            setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235,233,237,255), false);
            setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
            setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255,159,159,255), false);
            setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
            setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255,255,153,255), false);
            setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
            setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
            setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
            setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
            setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
            setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
            setDefaultJLabelColor(new Color(0,91,57), Color.black, false);
            setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
        }

        public void initVisualControls()
        {
        	// Labels sit on rows whose second argument is 39, 98, 161 and 223. Each matching field
        	// below goes 23 to 27 lower, at 62, 125, 186 and 246, with a similar first argument,
        	// so moving a label means moving its field as well.
        	addTitleStripe(0,  4, 209, 24, lng("Transactions (IN)"));
            add( 16,  39,  55, 20, lng("Code"));
            add(247,  39,  90, 20, lng("Starting date"));
            add(363,  39,  90, 20, lng("Ending date"));
            add( 16,  98, 100, 20, lng("Short description"));
            add(230,  98, 100, 20, lng("Long description"));
            add( 16, 161,  90, 20, lng("Tax code"));
            add(319, 161,  90, 20, lng("Budget Code"));
            add( 16, 223,  90, 20, lng("Budgetary Line"));
            add(318, 223,  90, 20, lng("Format Flag"));
        	
            add( 16,  62,  84, 20, Fld_TraCode, lng("Transaction, code"));
            add(240,  62, 100, 20, Fdt_StartingDate , lng("Starting date"));
            add(359,  62, 100, 20, Fdt_EndingDate , lng("Ending date"));
            add( 16, 125, 160, 20, Fld_TraShort, lng("Short Description"));
            add(225, 125, 350, 20, Fld_TraLong, lng("Long Description"));
            add( 16, 186,  60, 20, Fld_TaxCode, lng("Tax code"));
            add(318, 186,  60, 20, Fld_BudCode, lng("Budget Code"));
            add( 16, 246,  90, 20, Fld_BudLin, lng("Budgetary Line"));
            add(318, 246, 245, 20, Fld_FormFlag, lng("Format Flag"));
        }

        /**
         * Links interface components to the model.
         */
        @Override
        public void initFacets()
        {
        	// The document cast below goes through Object so it compiles whatever type getDocument
        	// declares; a document of another type fails at runtime with ClassCastException.
        	super.initFacets();

        	// Get the document
            D_UNATITAB doc = (D_UNATITAB)(Object)getDocument();

            // Get data sets
            DataSet formData    = doc.ds("Form");

            // Connects fields to the form
            addFacetText(Fld_TraCode, formData.de("ATI_COD"), "UN3");
            addFacetDate(Fdt_StartingDate , formData.de("VALID_FROM"), "Date");
            addFacetDateWithHumanDate(Fdt_EndingDate , formData.de("VALID_TO"), "Date");
            addFacetText(Fld_TraShort, formData.de("ATI_SDC"), "X17");
            addFacetText(Fld_TraLong, formData.de("ATI_LDC"), "X35");
            // The tax and budget combos take their choices from the lookup tables fetched with
            // doc.ht(name, 0); the last argument is passed through as the display specification.
            addFacetHistorize(Fld_TaxCode, formData.de("TAX_COD"),
            		doc.ht("UN_TAX_TAB", 0), "TAX_CODNAM");
            addFacetHistorize(Fld_BudCode, formData.de("BUD_COD"),
            		doc.ht("UN_BUD_TAB", 0), "BUD_COD [UN17] * 30; BUD_DSC 200 ");
            addFacetText(Fld_BudLin, formData.de("BUD_LIN"), "X35");
            // This combo adds an empty value, paired with a null label, to the three codes offered
            // by the table column, so an empty ATI_FRM has a matching entry. Its labels are
            // literal text, not lng lookups.
            VisualFacetJComboBox cbx = new VisualFacetJComboBox(formData.de("ATI_FRM"),
            		Fld_FormFlag, new String[]{"0","1","2",""},
            		new String[]{"Free text", "Declaration", "Customs receipt", null});
            addVisualFacet(cbx);
      
        }



        /**
         * Initialization rule verification.
         */
        @Override
        public void initRules()
        {
        	// Called with the page and row of a verified cell. It returns nothing and only changes
        	// the enabled and editable state of the shared form fields.
        	CellVerifierRule chkLockFieldRule = new CellVerifierRule(){
                public void verify(Object value, RestrictedDataPage page, int row, int column) {
                    // The test below reads getOriginal for the ATI_COD column, not the value
                    // passed in, and treats both null and the empty string as no stored code. Only
                    // a row that already carries a code is locked.
                    TableRow r = page.get(row);
                    D_UNATITAB doc = (D_UNATITAB)(Object)VP_Ati.this.getDocument();
                    Date VDTodayDate = new Date(System.currentTimeMillis());

                    // Lock the code and starting date once the row has a stored code
                    if (r.getOriginal(doc.getColumnIndex("ATI_COD"))!= null
                    		&& !"".equals(r.getOriginal(doc.getColumnIndex("ATI_COD")))) {
                        Fld_TraCode.setEnabled(false);
                        Fld_TraCode.setEditable(false);
                        Fdt_StartingDate.setEnabled(false);
                    }
                    else{
                        // The same field objects serve every row, so a row without a stored code
                        // must re-enable them and undo a lock left by a previously verified row.
                        Fld_TraCode.setEnabled(true);
                        Fld_TraCode.setEditable(true);
                        Fdt_StartingDate.setEnabled(true);
                        Fdt_StartingDate.setEditable(true);
                    }
                }
            };

            D_UNATITAB doc = (D_UNATITAB)(Object)getDocument();
            //---------------------------------------------------------------------------------------------------------
            // Rules on columns
            //---------------------------------------------------------------------------------------------------------
            doc.addCellVerifierAtColumn(doc.getColumnIndex("ATI_COD"), chkLockFieldRule);
            // The same verifier instance is registered twice: once at the ATI_COD column index and
            // once at the index returned by getColumnCount().
            doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
        }


// ---------------------------------------------------------------------------------------------------------
// Private internal methods.
// ---------------------------------------------------------------------------------------------------------
        private static String lng(String property)
        {
            // The English text doubles as the lookup key in the un.asyref message set, the same
            // set VD_UNATITAB uses.
            return IntlObj.createMessage("un.asyref", property);
        }

// ---------------------------------------------------------------------------------------------------------
//        Other class members.
// ---------------------------------------------------------------------------------------------------------

        transient Border border = null;

}
