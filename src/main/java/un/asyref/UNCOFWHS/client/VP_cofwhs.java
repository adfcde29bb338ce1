/*
 * Detail page for one officer–warehouse row, with combo boxes for the officer and warehouse codes
 * and popups for the starting and ending dates. The constructor applies the page styling, then
 * builds the localized controls. initFacets binds each control to a data element of the Form data
 * set, and the code combos draw their choices from the UN_COF_TAB and UN_WHS_TAB history tables.
 * initRules registers one verifier that locks or unlocks the key controls depending on whether the
 * current row already has a stored officer code. The controls are fields because the layout, the
 * facets and the verifier all act on the same instances.
 */
package un.asyref.UNCOFWHS.client;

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

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCOFWHS.C_UNCOFWHS;
import un.asyref.UNCOFWHS.D_UNCOFWHS;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_cofwhs extends VP_HTE_Ext implements C_UNCOFWHS {

    /**
     * These controls are shared by initVisualControls, initFacets and the verifier; being
     * transient, they are not part of serialized state.
     */
    private transient KComboBox Fld_OffCode = new KComboBox();
    private transient KComboBox Fld_Whscode = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    public VP_cofwhs() {        
        // The page size and default styles are set here, before initVisualControlsI18n runs.
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {
        // The 400-pixel width matches the full-width title stripe added in initVisualControls.
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222, 222, 253, 255), true);
        // Each field state pairs a border from AWVisualTemplate.borders with a colour: index 1 for
        // normal, 2 for error, 3 for warning, and 4 for all focused variants. The foreground stays
        // dark blue while the background changes with the state.
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235, 233, 237, 255), false);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255, 159, 159, 255), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255, 255, 153, 255), false);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247, 210, 247, 255), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247, 210, 247, 255), true);
        setDefaultJLabelFont(new Font("Arial", 1, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    @Override
    public void initVisualControls() {
        addTitleStripe(0, 4, 400, 24, lng("Customs officers and warehouses"));
        // Labels sit at y 32 and 92, and their controls sit at y 64 and 112. Each control is 12
        // pixels to the right of its label, for example label x 158 and date popup x 170.
        add(16, 32, 84, 24, lng("Officer Code"));
        add(158, 32, 84, 24, lng("Starting date"));
        add(268, 32, 84, 24, lng("Ending date"));
        add(16, 92, 120, 24, lng("Warehouse code"));
        add(28, 64, 120, 20, Fld_OffCode, lng("Examining officer\'s code"));
        add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(28, 112, 350, 20, Fld_Whscode, lng("Warehouse code"));
    }

    @Override
    public void initFacets() {
        super.initFacets();
        D_UNCOFWHS doc = (D_UNCOFWHS) getDocument();
        DataSet formData = doc.ds("Form");
        // The officer combo draws its choices from the UN_COF_TAB history table and shows the
        // listed code and name columns; the warehouse combo does the same with UN_WHS_TAB.
        addFacetHistorize(Fld_OffCode, formData.de("COF_COD"),
                doc.ht("UN_COF_TAB", 0),
                "COF_COD [UN17] * 120;COF_NAM 250");
        addFacetHistorize(Fld_Whscode, formData.de("WHS_COD"),
                doc.ht("UN_WHS_TAB", 0),
                "WHS_COD [UN17] * 100;WHS_NAM 180");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"),
                "Date");
        // Unlike the starting date, the ending date is bound with the human-date variant of the
        // date facet.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"),
                "Date");
    }

    /**
     * Binds verification rules
     */
    public void initRules() {
        // Locks the key fields once the row has a stored officer code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

            // The check uses the row's original COF_COD, not the edited value. A new row has a
            // null original, so the fields stay editable. A loaded row with original "A1" disables
            // both code combos and the starting date, so a stored key cannot be changed from this
            // page.
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNCOFWHS doc = (D_UNCOFWHS) VP_cofwhs.this.getDocument();
                Date today = new Date(System.currentTimeMillis());
                if ((r.getOriginal(doc.getColumnIndex("COF_COD")) != null)
                        && (!("").equals(r.getOriginal(doc.getColumnIndex("COF_COD"))))) {

                    Fld_OffCode.setEnabled(false);
                    Fld_OffCode.setEditable(false);
                    Fld_Whscode.setEnabled(false);
                    Fld_Whscode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);

                }
                else {
                    Fld_OffCode.setEnabled(true);
                    Fld_OffCode.setEditable(true);
                    Fld_Whscode.setEnabled(true);
                    Fld_Whscode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }
            }
        };

        D_UNCOFWHS doc = (D_UNCOFWHS) getDocument();
        // One verifier instance is registered at three column indexes, so the lock state is
        // recomputed whenever any of them is verified.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("COF_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnIndex("WHS_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }


    /**
     * Static copy of the bundle lookup, so that labels come from "un.asyref".
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
    transient Border border = null;
}
