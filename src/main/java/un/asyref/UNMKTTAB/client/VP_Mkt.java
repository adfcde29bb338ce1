/*
 * Builds the market-value detail form. The constructor first applies colours, fonts and borders
 * for normal, focused, error and warning fields, then calls the inherited initVisualControlsI18n.
 * initVisualControls lays out labels and controls at fixed pixel positions, initFacets binds each
 * control to an element of the document's Form data set, and initRules locks the market code and
 * start date for rows that were already stored and attaches R_fillRuleDsc to the rule code. The
 * control fields are created at construction, before any of these methods runs.
 */
package un.asyref.UNMKTTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JTextField;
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
import un.asyref.UNMKTTAB.C_UNMKTTAB;
import un.asyref.UNMKTTAB.D_UNMKTTAB;
import un.asyref.UNMKTTAB.client.rules.R_fillRuleDsc;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Mkt extends VP_HTE_Ext implements C_UNMKTTAB {

    public VP_Mkt() {
        initVisualPage();
        initVisualControlsI18n();
    }

    /**
     * Each field state (plain, focused, error, warning, focused error, focused warning) gets its
     * own foreground and background pair and a border taken from AWVisualTemplate.borders; focused
     * error and focused warning share the same lilac background. The page itself is sized 400 by
     * 600 pixels.
     */
    public void initVisualPage() {
        setSize(400, 600);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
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
        setDefaultJLabelFont(new Font("Arial", 1, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    /**
     * Labels are placed first, then each control with a label text. The rate grid has one row per
     * basis: gross kilo at y 209, net kilo at 243, statistical unit at 279 and the two
     * supplementary units at 314 and 349. In every row the import value sits at x 262 and its
     * currency at 434, the export value at 534 and its currency at 693, under the caption row at y
     * 175.
     */
    public void initVisualControls() {
        addTitleStripe(9, 4, 759, 24, lng("Market Value "));
        add(30, 60, 80, 18, lng("Reference"));
        add(300, 60, 100, 18, lng("Description"));
        add(30, 90, 150, 18, lng("Valid From"));
        add(300, 90, 20, 16, lng("To "));
        // Caption row for the value grid below; the first caption names the basis, and the next
        // four head the import value, import currency, export value and export currency columns.
        add(30, 175, 200, 20, lng("Market Price Per "));
        add(262, 175, 150, 20, lng("Value At Import "));
        add(434, 175, 70, 20, lng("Currency "));
        add(534, 175, 150, 20, lng("Value At Export "));
        add(693, 175, 70, 20, lng("Currency "));
        add(30, 210, 70, 20, lng("Gross Kilo "));
        add(30, 245, 58, 20, lng("Net Kilo "));
        add(30, 279, 120, 20, lng("Statistical Unit "));
        add(30, 314, 180, 20, lng("Supplementary Unit #1"));
        add(30, 349, 180, 20, lng("Supplementary Unit #2"));
        add(30, 412, 220, 20, lng("Select highest value "));
        add(434, 412, 220, 20, lng("Replace statistical value "));
        add(30, 478, 50, 20, lng("Rule"));
        add(150, 59, 120, 20, Fld_MktVal, lng("Reference"));
        add(420, 59, 300, 20, Fld_MktDsc, lng("Description"));
        add(150, 89, 120, 20, Fdt_StartingDate, lng("Valid From"));
        add(420, 89, 120, 20, Fdt_EndingDate, lng("To "));
        add(262, 209, 135, 20, Fld_Grs1, lng("Value At Import"));
        add(434, 209, 55, 20, Fld_Grs2, lng("Currency"));
        add(534, 209, 135, 20, Fld_Grs3, lng("Value At Export"));
        add(693, 209, 55, 20, Fld_Grs4, lng("Currency"));
        add(262, 243, 135, 20, Fld_Net1, lng("Value At Import"));
        add(434, 243, 55, 20, Fld_Net2, lng("Currency"));
        add(534, 243, 135, 20, Fld_Net3, lng("Value At Export"));
        add(693, 243, 55, 20, Fld_Net4, lng("Currency"));
        add(262, 279, 133, 20, Fld_StsImp1, lng("Value At Import"));
        add(434, 279, 55, 20, Fld_StsCurIm1, lng("Currency"));
        add(534, 279, 134, 20, Fld_StsEx1, lng("Value At Export"));
        add(693, 279, 55, 20, Fld_StsCurEx1, lng("Currency"));
        add(262, 314, 135, 20, Fld_StsImp2, lng("Value At Import"));
        add(434, 314, 55, 20, Fld_StsCurIm2, lng("Currency"));
        add(534, 314, 135, 20, Fld_StsEx2, lng("Value At Export"));
        add(693, 314, 55, 20, Fld_StsCurEx2, lng("Currency"));
        add(262, 349, 135, 20, Fld_StsImp3, lng("Value At Import"));
        add(434, 349, 55, 20, Fld_StsCurIm3, lng("Currency"));
        add(534, 349, 135, 20, Fld_StsEx3, lng("Value At Export"));
        add(693, 349, 55, 20, Fld_StsCurEx3, lng("Currency"));
        // Fld_hi and Fld_Replace are plain JComboBox controls whose entries come from the choice
        // facets in initFacets, not from here.
        add(262, 412, 100, 25, Fld_hi, lng("Select Highest value"));
        add(693, 412, 100, 25, Fld_Replace, lng("Replace statistical value"));
        add(100, 477, 130, 20, Fld_Rul, lng("Rule"));
        add(262, 477, 466, 20, Fld_DescRul, lng("Rule Description"));
    }

    /**
     * Calls the inherited facets first, then binds controls to elements of the Form data set of
     * the D_UNMKTTAB document, so a document must already be attached. Value fields use the Taxes
     * numeric format; each currency combo gets its own lookup of the UN_CUR_TAB table listing
     * CUR_COD and CUR_DSC, and the rule combo looks up UN_RUL_TAB. Row mapping: statistical unit
     * uses IU1/EU1, supplementary unit 1 uses IU2/EU2, supplementary unit 2 uses IU3/EU3.
     */
    public void initFacets() {
        super.initFacets();
        D_UNMKTTAB doc = (D_UNMKTTAB) getDocument();
        DataSet fds = doc.ds("Form");
        addFacetText(Fld_MktVal, fds.de("MKT_COD"), "UN17");
        addFacetText(Fld_MktDsc, fds.de("MKT_DSC"), "X35");
        addFacetDate(Fdt_StartingDate, fds.de("VALID_FROM"), "Date");
        addFacetDateWithHumanDate(Fdt_EndingDate, fds.de("VALID_TO"), "Date");
        addFacetNumeric(Fld_Grs1, fds.de("IGW_VAL"), "Taxes");
        addFacetHistorize(Fld_Grs2, fds.de("IGW_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_Net1, fds.de("INW_VAL"), "Taxes");
        addFacetHistorize(Fld_Net2, fds.de("INW_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsImp1, fds.de("IU1_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurIm1, fds.de("IU1_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsImp2, fds.de("IU2_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurIm2, fds.de("IU2_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsImp3, fds.de("IU3_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurIm3, fds.de("IU3_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_Grs3, fds.de("EGW_VAL"), "Taxes");
        addFacetHistorize(Fld_Grs4, fds.de("EGW_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_Net3, fds.de("ENW_VAL"), "Taxes");
        addFacetHistorize(Fld_Net4, fds.de("ENW_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsEx1, fds.de("EU1_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurEx1, fds.de("EU1_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsEx2, fds.de("EU2_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurEx2, fds.de("EU2_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        addFacetNumeric(Fld_StsEx3, fds.de("EU3_VAL"), "Taxes");
        addFacetHistorize(Fld_StsCurEx3, fds.de("EU3_CUR"), doc.ht("UN_CUR_TAB", 0),
                "CUR_COD [X3] * 35; CUR_DSC [X35] 200");
        // The No and Yes entries are listed in the same order as the 0 and 1 choices in
        // VD_UNMKTTAB, followed by an empty entry.
        addFacetChoice(Fld_Replace, fds.de("STA_MOD"), new Object[]{lng("No"), lng("Yes"), ""});
        addFacetChoice(Fld_hi, fds.de("MKT_MOD"), new Object[]{lng("No"), lng("Yes"), ""});
        addFacetHistorize(Fld_Rul, fds.de("RUL_COD"), doc.ht("UN_RUL_TAB", 0),
                "RUL_COD [X17] * 150; RUL_DSC [X35] 230");
        addFacetText(Fld_DescRul, fds.de("RUL_TXT"), "AN35");
    }

    /**
     * Reads the document's Form data set and column indexes through getDocument(), so it needs an
     * attached D_UNMKTTAB. The lock verifier is registered on the MKT_COD column and at the column
     * index equal to getColumnCount(); R_fillRuleDsc is added to the RUL_COD element under event
     * code 17.
     */
    public void initRules() {
        // Locks the market code and start date once the row already has a stored market code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

            // Decides from the row's original value, not the edited one: a new row whose original
            // MKT_COD is null or empty keeps the code and start date open even after a code is
            // typed, while a loaded row with a stored code such as "ABC" locks both. The value and
            // column arguments are not read.
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNMKTTAB doc = (D_UNMKTTAB) VP_Mkt.this.getDocument();
                if (r.getOriginal(doc.getColumnIndex("MKT_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("MKT_COD")))) {
                    Fld_MktVal.setEnabled(false);
                    Fld_MktVal.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                } else {
                    Fld_MktVal.setEnabled(true);
                    Fld_MktVal.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }
            }
        };
        D_UNMKTTAB doc = (D_UNMKTTAB) getDocument();
        DataSet fds = doc.ds("Form");
        fds.de("RUL_COD").addRule(new R_fillRuleDsc(doc), 17);
        // The single chkLockFieldRule instance serves both registrations, so the lock state is
        // recomputed whenever either column is verified.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("MKT_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }

    transient Border border = null;
    /**
     * Field initializers run before the constructor body, so every control below already exists
     * when the constructor calls initVisualPage; transient keeps them out of Java serialization of
     * the page.
     */
    private transient KTextField Fld_MktVal = new KTextField();
    private transient KTextField Fld_MktDsc = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();
    private transient KTextField Fld_Grs1 = new KTextField();
    private transient KComboBox Fld_Grs2 = new KComboBox();
    private transient KTextField Fld_Grs3 = new KTextField();
    private transient KComboBox Fld_Grs4 = new KComboBox();
    private transient KTextField Fld_Net1 = new KTextField();
    private transient KComboBox Fld_Net2 = new KComboBox();
    private transient KTextField Fld_Net3 = new KTextField();
    private transient KComboBox Fld_Net4 = new KComboBox();
    private transient KTextField Fld_StsImp1 = new KTextField();
    private transient KComboBox Fld_StsCurIm1 = new KComboBox();
    private transient KTextField Fld_StsEx1 = new KTextField();
    private transient KComboBox Fld_StsCurEx1 = new KComboBox();
    private transient KTextField Fld_StsImp2 = new KTextField();
    private transient KComboBox Fld_StsCurIm2 = new KComboBox();
    private transient KTextField Fld_StsEx2 = new KTextField();
    private transient KComboBox Fld_StsCurEx2 = new KComboBox();
    private transient KTextField Fld_StsImp3 = new KTextField();
    private transient KComboBox Fld_StsCurIm3 = new KComboBox();
    private transient KTextField Fld_StsEx3 = new KTextField();
    private transient KComboBox Fld_StsCurEx3 = new KComboBox();
    private transient JComboBox Fld_hi = new JComboBox();
    private transient JComboBox Fld_Replace = new JComboBox();
    private transient KComboBox Fld_Rul = new KComboBox();
    private transient JTextField Fld_DescRul = new JTextField();
}
