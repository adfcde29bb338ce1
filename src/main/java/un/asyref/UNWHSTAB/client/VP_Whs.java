/*
 * Defines a warehouse record form page. The constructor applies colours, borders and fonts through
 * initVisualPage, then calls initVisualControlsI18n. initVisualControls places each label and its
 * input control at fixed pixel positions. initFacets binds each control to a column of the
 * document's "Form" data set. initRules attaches a verifier that unlocks the code and
 * starting-date controls only while the row's original WHS_COD is null or empty.
 */
package un.asyref.UNWHSTAB.client;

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
import un.asyref.UNWHSTAB.C_UNWHSTAB;
import un.asyref.UNWHSTAB.D_UNWHSTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Whs extends VP_HTE_Ext implements C_UNWHSTAB {

    /**
     * The fourteen input controls are created when the page is built, so later init methods can
     * place, bind and lock the same instances. They are transient, so Java serialization skips
     * them.
     */
    private transient KTextField Fld_WhsCode = new KTextField();
    private transient KTextField Fld_WhsName = new KTextField();
    private transient KTextField Fld_WhsName1 = new KTextField();
    private transient KTextField Fld_WhsName2 = new KTextField();
    private transient KTextField Fld_WhsAddress = new KTextField();
    private transient KTextField Fld_WhsAddress1 = new KTextField();
    private transient KTextField Fld_WhsAddress2 = new KTextField();
    private transient KTextField Fld_WhsAddress3 = new KTextField();
    private transient KTextField Fld_WhsTel = new KTextField();
    private transient KTextField Fld_WhsFax = new KTextField();
    private transient KTextField Fld_WhsTelex = new KTextField();
    private transient KComboBox Fld_WhsPublic = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    /**
     * The page styling must be set before initVisualControlsI18n runs.
     */
    public VP_Whs() {
        super();
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {

        // Each colour setter takes a foreground, a background and a boolean flag. Borders are
        // picked by index from the shared AWVisualTemplate.borders list: 0 for labels, 1 for
        // normal fields, 2 for error, 3 for warning and 4 for focused states.
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51), new Color(222, 222, 253), true);

        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0, 0, 51), new Color(235, 233, 237), false);

        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51), new Color(255, 159, 159), false);

        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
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

    public void initVisualControls() {

        // Each label sits in the row just above its control. For example, the "Warehouse Code"
        // label is at y=39 and Fld_WhsCode is at y=62.
        addTitleStripe(0, 4, 209, 24, lng("Warehouse"));

        add(16, 39, 120, 20, lng("Warehouse Code"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 120, 20, lng("Warehouse Name"));
        add(260, 98, 120, 20, lng("Warehouse Name 2"));
        add(480, 98, 120, 20, lng("Warehouse Name 3"));
        add(16, 161, 120, 20, lng("Warehouse Address"));
        add(424, 161, 140, 20, lng("Warehouse Address 2"));
        add(16, 223, 140, 20, lng("Warehouse Address 3"));
        add(424, 223, 140, 20, lng("Warehouse Address 4"));
        add(16, 283, 90, 20, lng("Warehouse Tel"));
        add(424, 283, 90, 20, lng("Warehouse Fax"));
        add(16, 343, 120, 20, lng("Warehouse Telex"));
        add(318, 343, 90, 20, lng("Public"));

        // These add calls take a control plus a second localized string, both looked up through
        // lng.
        add(16, 62, 84, 20, Fld_WhsCode,lng("Warehouse, code"));
        add(240, 62, 100, 20, Fdt_StartingDate,lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate,lng("Ending date"));
        add(16, 125, 216, 20, Fld_WhsName,lng("Warehouse, name"));
        add(255, 125, 216, 20, Fld_WhsName1,lng("Warehouse, name1"));
        add(480, 125, 216, 20, Fld_WhsName2,lng("Warehouse, name2"));
        add(16, 186, 350, 20, Fld_WhsAddress,lng("Warehouse, Address"));
        add(424, 186, 350, 20, Fld_WhsAddress1,lng("Warehouse, Address1"));
        add(16, 246, 350, 20, Fld_WhsAddress2,lng("Warehouse, Address2"));
        add(424, 246, 350, 20, Fld_WhsAddress3,lng("Warehouse, Address3"));
        add(16, 310, 166, 20, Fld_WhsTel,lng("Warehouse, Phone"));
        add(318, 310, 166, 20, Fld_WhsFax,lng("Warehouse, Fax"));
        add(318, 374, 166, 20, Fld_WhsPublic,lng("Warehouse, Swift"));
        add(16, 374, 166, 20, Fld_WhsTelex,lng("Warehouse, Telex"));

    }

    public void initFacets() {

        super.initFacets();

        // The document must be a D_UNWHSTAB, or the cast throws ClassCastException.
        D_UNWHSTAB doc = (D_UNWHSTAB) getDocument();
        DataSet formData = doc.ds("Form");

        // The format strings ("X17", "X35", "X15", "Date") are passed to the facet helpers
        // unchanged.
        addFacetText(Fld_WhsCode, formData.de("WHS_COD"), "X17");

        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // The ending date goes through addFacetDateWithHumanDate, while the starting date uses
        // plain addFacetDate.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");

        addFacetText(Fld_WhsName, formData.de("WHS_NAM"), "X35");
        addFacetText(Fld_WhsName1, formData.de("WHS_NAM2"), "X35");
        addFacetText(Fld_WhsName2, formData.de("WHS_NAM3"), "X35");
        addFacetText(Fld_WhsAddress, formData.de("WHS_ADR"), "X35");
        addFacetText(Fld_WhsAddress1, formData.de("WHS_AD2"), "X35");
        addFacetText(Fld_WhsAddress2, formData.de("WHS_AD3"), "X35");
        addFacetText(Fld_WhsAddress3, formData.de("WHS_AD4"), "X35");
        addFacetText(Fld_WhsTel, formData.de("WHS_TEL"), "X15");
        addFacetText(Fld_WhsFax, formData.de("WHS_FAX"), "X15");
        // Values and display texts pair up by position. A stored 1 shows "Yes", 0 shows "No", and
        // choosing the blank entry " " writes null to WHS_PUB.
        VisualFacetJComboBox cbx = new VisualFacetJComboBox(formData.de("WHS_PUB"), Fld_WhsPublic, new Object[]{null, 0, 1}, new String[]{" ","No", "Yes"});
        addVisualFacet(cbx);

        addFacetText(Fld_WhsTelex, formData.de("WHS_TLX"), "X15");
    }

    public void initRules() {

        // Code and starting date stay editable only while the row has no stored code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage page, int row, int column) {

                // The verifier works on the row at the reported index, whatever the column or
                // value passed in.
                TableRow r = page.get(row);

                D_UNWHSTAB doc = (D_UNWHSTAB) VP_Whs.this.getDocument();

                Date date_Today = new Date(System.currentTimeMillis());

                // The test uses the row's original WHS_COD value, not the value now being edited.
                if ((r.getOriginal(doc.getColumnIndex("WHS_COD")) == null)
                        || ("".equals(r.getOriginal(doc.getColumnIndex("WHS_COD"))))) {
                    Fld_WhsCode.setEnabled(true);
                    Fld_WhsCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                } else {
                    Fld_WhsCode.setEnabled(false);
                    Fld_WhsCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                }

            }
        };

        D_UNWHSTAB doc = (D_UNWHSTAB) getDocument();
        // The rule is registered twice: once at the WHS_COD column, and once at the index returned
        // by getColumnCount().
        doc.addCellVerifierAtColumn(doc.getColumnIndex("WHS_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }


    /**
     * The text passed in is the lookup key in the "un.asyref" message set.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }

    transient Border border = null;
}
