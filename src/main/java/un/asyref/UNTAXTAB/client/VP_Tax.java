/*
 * Form page for editing one tax-code record. The constructor applies page styling and then calls
 * initVisualControlsI18n. initFacets binds eight widgets to elements of the document's "Form" data
 * set. The budget code is a combo box tied to the UN_BUD_TAB table, while the other fields are
 * text or date facets. initRules installs a verifier that disables the tax-code field and
 * starting-date picker when the row's original TAX_COD is set. The verifier changes only this page
 * instance's widgets.
 */
package un.asyref.UNTAXTAB.client;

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
import un.asyref.UNTAXTAB.C_UNTAXTAB;
import un.asyref.UNTAXTAB.D_UNTAXTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tax extends VP_HTE_Ext implements C_UNTAXTAB {

    private transient KTextField Fld_TaxCode = new KTextField();
    private transient KTextField Fld_TaxDsc = new KTextField();
    private transient KTextField Fld_TaxDsc2 = new KTextField();
    private transient KTextField Fld_TaxDsc3 = new KTextField();
    private transient KComboBox Fld_BudCod = new KComboBox();
    private transient KTextField Fld_BudLin = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    public VP_Tax() {
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {

        // The 400x300 size and the absolute coordinates in initVisualControls are pixel positions
        // within this page.
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

        setDefaultKTitleStripeColor(java.awt.Color.WHITE, new java.awt.Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        // All field states share the dark foreground and differ in background: normal light grey,
        // focused pale blue, error pink, warning pale yellow, and focused error or focused warning
        // pale violet.
        setDefaultFocusedJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(222, 222, 253, 255), true);
        // Borders come from AWVisualTemplate.borders by index: 1 for normal fields and the title
        // stripe, 2 for error, 3 for warning, 4 for every focused state, and 0 for labels.
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(235, 233, 237, 255), false);

        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(255, 159, 159, 255), false);

        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(255, 255, 153, 255), false);

        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));

        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(247, 210, 247, 255), true);

        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(247, 210, 247, 255), true);

        setDefaultJLabelFont(new Font("Arial", 1, 12));
        setDefaultJLabelColor(new java.awt.Color(0, 91, 57), java.awt.Color.black, false);

        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    public void initVisualControls() {

        // Caption rows sit at y=39, 98 and 161, and their fields sit below at y=62, 125 and 186.
        addTitleStripe(0, 4, 209, 24, lng("Tax codes"));

        add(16, 39, 55, 20, lng("Code"));

        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));

        add(16, 98, 90, 20, lng("Description"));
        // The three description captions and fields are placed side by side in one row, starting
        // near x=16, 255 and 497.
        add(260, 98, 90, 20, lng("Description 2"));
        add(500, 98, 90, 20, lng("Description 3"));

        add(16, 161, 90, 20, lng("Budget Code"));
        add(319, 161, 90, 20, lng("Budgetary line"));

        add(16, 62, 150, 20, Fld_TaxCode, lng("Tax, code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 216, 20, Fld_TaxDsc, lng("Tax, Description"));
        add(255, 125, 216, 20, Fld_TaxDsc2, lng("Tax, Description 2"));
        add(497, 125, 216, 20, Fld_TaxDsc3, lng("Tax, Description 3"));
        add(16, 186, 70, 20, Fld_BudCod, lng("Budget, Code"));
        add(318, 186, 150, 20, Fld_BudLin, lng("Budgetary line"));

    }

    public void initFacets() {
        // The parent's facets are registered before this page's eight bindings.
        super.initFacets();
        D_UNTAXTAB doc = (D_UNTAXTAB) getDocument();
        DataSet formData = doc.ds("Form");
        // These format codes match those given to the same columns in VD_UNTAXTAB.
        addFacetText(Fld_TaxCode, formData.de("TAX_COD"), "UN3");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // The ending date is bound through addFacetDateWithHumanDate, while the starting date uses
        // plain addFacetDate.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        addFacetText(Fld_TaxDsc, formData.de("TAX_DSC"), "X35");
        addFacetText(Fld_TaxDsc2, formData.de("TAX_DSC2"), "X35");
        addFacetText(Fld_TaxDsc3, formData.de("TAX_DSC3"), "X35");
        // The budget-code combo is bound through addFacetHistorize against the document's
        // UN_BUD_TAB table, with a layout string naming BUD_COD and BUD_DSC. The UN17 code on
        // BUD_COD matches the grid's Budget code column.
        addFacetHistorize(Fld_BudCod, formData.de("BUD_COD"), doc.ht("UN_BUD_TAB", 0), "BUD_COD [UN17] * 40;BUD_DSC 200");
        addFacetText(Fld_BudLin, formData.de("TAX_LIN"), "UN17");
    }

    public void initRules() {

        // The decision uses the row's original TAX_COD, not the edited value. Example: a newly
        // added row has a null original, so the code field and start date stay enabled. A stored
        // row with original "VAT" has its code field disabled and read-only, and its start-date
        // picker disabled.
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNTAXTAB doc = (D_UNTAXTAB) VP_Tax.this.getDocument();
                Date wde = new Date(System.currentTimeMillis());
                // An empty-string original counts as unset, the same as null.
                if ((r.getOriginal(doc.getColumnIndex("TAX_COD")) != null) &&
                        !"".equals(r.getOriginal(doc.getColumnIndex("TAX_COD")))) {
                    Fld_TaxCode.setEnabled(false);
                    Fld_TaxCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                } else {
                    Fld_TaxCode.setEnabled(true);
                    Fld_TaxCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }

            }
        };

        // The same rule instance is registered at the TAX_COD column index and again at the index
        // equal to getColumnCount().
        D_UNTAXTAB doc = (D_UNTAXTAB) getDocument();
        doc.addCellVerifierAtColumn(doc.getColumnIndex("TAX_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }

    /**
     * Используется для генерации кнопок и надписей на них
     */
    private static String lng(String property) {
        // Same bundle lookup as VD_UNTAXTAB.lng, made static so the page can call it while
        // building its controls.
        String bundleBase = "un.asyref";
        return IntlObj.createMessage(bundleBase, property);
    }

    transient Border border = null;

}
