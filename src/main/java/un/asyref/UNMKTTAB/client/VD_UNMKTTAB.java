/*
 * Describes the market-value table editor. defineClientEditor declares each column with its label
 * and format, hides every rate, currency, unit and flag column from the grid, and sets the date
 * patterns. setVisualPageDefault styles the grid page, and createVP_HTE_Ext supplies VP_Mkt as the
 * detail form. Labels go through lng, which resolves keys in the un.asyref message bundle.
 */
package un.asyref.UNMKTTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNMKTTAB.C_UNMKTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNMKTTAB extends VD_HTE_Ext implements C_UNMKTTAB {

    /**
     * Adds no rules of its own; everything comes from VD_HTE_Ext.
     */
    public void initRules() {
        super.initRules();
    }

    public void defineClientEditor() {
        addColumnText("MKT_COD", lng("Market value"), "UN17");
        addColumnText("MKT_DSC", lng("Market value description"), "X35");
        addColumnNumeric("IGW_VAL", lng("Rate per gross weight (IMPORT)"), "Taxes");
        addColumnText("IGW_CUR", lng("Currency - Rate per gross weight (IMPORT)"), "UN3");
        addColumnNumeric("EGW_VAL", lng("Rate per gross weight (EXPORT)"), "Taxes");
        addColumnText("EGW_CUR", lng("Currency - Rate per gross weight (EXPORT)"), "UN3");
        addColumnNumeric("INW_VAL", lng("Rate per net weight (IMPORT)"), "Taxes");
        addColumnText("INW_CUR", lng("Currency - Rate per net weight (IMPORT)"), "UN3");
        addColumnNumeric("ENW_VAL", lng("Rate per net weight (EXPORT)"), "Taxes");
        addColumnText("ENW_CUR", lng("Currency - Rate per net weight (EXPORT)"), "UN3");
        addColumnText("ST1_UNT", lng("Statistical Unit 1"), "UN3");
        addColumnNumeric("IU1_VAL", lng("Rate per statistical unit (IMPORT)"), "Taxes");
        addColumnText("IU1_CUR", lng("Currency - Rate per statistical unit (IMPORT)"), "UN3");
        addColumnNumeric("EU1_VAL", lng("Rate per statistical unit (EXPORT)"), "Taxes");
        addColumnText("EU1_CUR", lng("Currency - Rate per statistical unit (EXPORT)"), "UN3");
        addColumnText("ST2_UNT", lng("Statistical Unit 2"), "UN3");
        addColumnNumeric("IU2_VAL", lng("Rate per supplementary value 1 (IMPORT)"), "Taxes");
        addColumnText("IU2_CUR", lng("Currency - Rate per supp. value 1 (IMPORT)"), "UN3");
        addColumnNumeric("EU2_VAL", lng("Rate per supplementary value 1 (EXPORT)"), "Taxes");
        addColumnText("EU2_CUR", lng("Currency - Rate per supp. value 1 (EXPORT)"), "UN3");
        addColumnText("ST3_UNT", lng("Statistical Unit 3"), "UN3");
        addColumnNumeric("IU3_VAL", lng("Rate per supplementary value 2 (IMPORT)"), "Taxes");
        addColumnText("IU3_CUR", lng("Currency - Rate per supp. value 2 (IMPORT)"), "UN3");
        addColumnNumeric("EU3_VAL", lng("Rate per supplementary value 2 (EXPORT)"), "Taxes");
        addColumnText("EU3_CUR", lng("Currency - Rate per supp. value 2 (EXPORT)"), "UN3");
        // Both flags store 0 or 1 and show them as No or Yes; the Object and String arrays are
        // matched by position, so they must keep the same length and order.
        addColumnChoice("MKT_MOD", lng("Highest value"), new Object[]{0, 1}, new String[]{lng("No"), lng("Yes")});
        addColumnChoice("STA_MOD", lng("Replace statistical value"), new Object[]{0, 1}, new String[]{lng("No"), lng("Yes")});
        addColumnText("RUL_COD", lng("Rule code"), "UN17");
        addColumnText("RUL_TXT", lng("Free text"), "X4000");
        // Validity start and end are shown as day, month and four-digit year separated by slashes.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
        // After hiding, the grid shows only MKT_COD, MKT_DSC, RUL_COD and RUL_TXT among the
        // columns added above; the hidden values are still bound to controls on the VP_Mkt form.
        String[] colToHide = {"IGW_VAL", "IGW_CUR", "EGW_VAL", "EGW_CUR", "INW_VAL", "INW_CUR", "ENW_VAL", "ENW_CUR", "ST1_UNT", "IU1_VAL", "IU1_CUR", "EU1_CUR", "EU1_VAL", "ST2_UNT",
            "IU2_VAL", "IU2_CUR", "EU2_CUR", "EU2_VAL", "ST3_UNT", "IU3_VAL", "IU3_CUR", "EU3_CUR", "EU3_VAL", "MKT_MOD", "STA_MOD"};
        setColToHide(colToHide);
    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        // The background image, the opaque grey filter and the compact row geometry (height 15,
        // margin 3) all apply to the grid page.
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Mkt_tab_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    /**
     * Returns a new VP_Mkt on each call, so each caller gets its own form instance.
     */
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Mkt();
    }

    public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
