/*
 * Form page for editing one taxation-list record. The constructor applies page styling and then
 * calls initVisualControlsI18n. initFacets binds the code, description and two date widgets to
 * elements of the document's "Form" data set. initRules installs a verifier that disables the code
 * field and starting-date picker when the row has an original LST_COD. The verifier is an inner
 * class that toggles this instance's widget fields. Every caption goes through the private lng
 * helper and the un.asyref bundle.
 */
package un.asyref.UNTAXLST.client;

import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTAXLST.C_UNTAXLST;
import un.asyref.UNTAXLST.D_UNTAXLST;
import un.asyref.ext.client.VP_HTE_Ext;

/**	<p>Visual Page</p>	*/
public class VP_Taxlst extends VP_HTE_Ext implements C_UNTAXLST {
    private transient KTextField Fld_LstCode = new KTextField();
    private transient KTextField Fld_LstDescription = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    public VP_Taxlst() {
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {

        // Page dimensions and background are fixed here, and the control coordinates in
        // initVisualControls are absolute pixel positions within this page.
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

        setDefaultKTitleStripeColor(java.awt.Color.WHITE, new java.awt.Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        // Every text-field state uses the same dark foreground and differs only in background:
        // normal light grey, focused pale blue, error pink, warning pale yellow, and focused error
        // or focused warning pale violet.
        setDefaultFocusedJTextFieldColor(new java.awt.Color(0, 0, 51, 255), new java.awt.Color(222, 222, 253, 255), true);
        // Borders are picked from AWVisualTemplate.borders by index: 1 for normal fields and the
        // title stripe, 2 for error, 3 for warning, 4 for every focused state, and 0 for labels.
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


        // Captions form a row at y=32 and their input fields sit below at y=64. The description
        // caption and field follow at y=92 and y=112.
        addTitleStripe(0, 4, 400, 24, lng("Taxation lists"));
        add(16, 32, 84, 24, lng("Code"));

        add(258, 32, 84, 24, lng("Starting date"));
        add(368, 32, 84, 24, lng("Ending date"));

        add(16, 92, 84, 24, lng("Description"));

        // The widget overloads of add take the control plus a second localized text, separate from
        // the caption labels placed above.
        add(28, 64, 170, 20, Fld_LstCode, lng("Taxation list code"));
        add(270, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(380, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(28, 112, 390, 20, Fld_LstDescription, lng("Taxation list description"));

    }

    public void initFacets() {
        // The parent's facets are registered first, then this page's four bindings.
        super.initFacets();
        Document doc = getDocument();
        DataSet formData = doc.ds("Form");
        // The formats match those given to the same columns in VD_UNTAXLST.
        addFacetText(Fld_LstCode, formData.de("LST_COD"), "UN17");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // The ending date is bound through addFacetDateWithHumanDate, while the starting date uses
        // plain addFacetDate.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        addFacetText(Fld_LstDescription, formData.de("LST_DSC"), "X35");

    }


    public void initRules() {

        // The lock decision reads the row's original value for LST_COD, not the edited one.
        // Example: a freshly added row has a null original, so the code and start date stay
        // enabled. A row whose original is "A1" has its code field disabled and made read-only,
        // and its start-date picker disabled.
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNTAXLST doc = (D_UNTAXLST) (Object) VP_Taxlst.this.getDocument();
                Date wde = new Date(System.currentTimeMillis());
                // An empty-string original is treated the same as null, so both leave the fields
                // unlocked.
                if ((r.getOriginal(doc.getColumnIndex("LST_COD")) != null) &&
                        !"".equals(r.getOriginal(doc.getColumnIndex("LST_COD")))) {
                    Fld_LstCode.setEnabled(false);
                    Fld_LstCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                } else {
                    Fld_LstCode.setEnabled(true);
                    Fld_LstCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }

            }
        };

        // The same rule instance is registered twice: at the LST_COD column index and again at the
        // index equal to getColumnCount().
        D_UNTAXLST doc = (D_UNTAXLST) (Object) getDocument();
        doc.addCellVerifierAtColumn(doc.getColumnIndex("LST_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }

    /**
     * Используется для генерации кнопок и надписей на них
     */
    private static String lng(String property) {
        // Same lookup as VD_UNTAXLST.lng, made static here so it can be called while the page
        // builds its controls.
        String bundleBase = "un.asyref";
        return IntlObj.createMessage(bundleBase, property);
    }

    transient Border border = null;

}
