/*
 * Sets up the bank table editor. It declares the bank columns with their captions and format
 * names, and sets the validity date patterns. It registers a print rule on the editor document and
 * supplies VP_Bnk as the detail page. The format names given here match the ones VP_Bnk uses when
 * it binds its fields, so the two files must change together.
 */
package un.asyref.UNBNKTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNBNKTAB.C_UNBNKTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNBNKTAB.client.rules.R_DoPrint;

public class VD_UNBNKTAB
    extends VD_HTE_Ext
    implements C_UNBNKTAB {

    public VD_UNBNKTAB() {
    }

    public void defineClientEditor() {
        // The third argument is a format name. "BnkCod", "X35", "N15" and "X15" are used again for
        // the same columns in VP_Bnk.initFacets.
        addColumnText("BNK_COD", lng("Bank code"), "BnkCod");
        addColumnText("BNK_NAM", lng("Bank name"), "X35");
        addColumnText("BNK_NAM2", lng("Bank name 2"), "X35");
        addColumnText("BNK_NAM3", lng("Bank name 3"), "X35");
        addColumnText("BNK_ADR", lng("Bank address line 1"), "X35");
        addColumnText("BNK_AD2", lng("Bank address line 2"), "X35");
        addColumnText("BNK_AD3", lng("Bank address line 3"), "X35");
        addColumnText("BNK_AD4", lng("Bank address line 4"), "X35");
        addColumnText("BNK_TEL", lng("Bank telephone number"), "N15");
        addColumnText("BNK_FAX", lng("Bank fax number"), "N15");
        addColumnText("BNK_TLX", lng("Bank telex number"), "N15");
        addColumnText("BNK_SWF", lng("Bank swift"), "X15");

        // Both validity dates are shown and parsed as day/month/year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {

        // Background mode 3 is passed through unchanged. Rows get a 3-pixel margin and a 15-pixel
        // height.
        vp.setBackgroundImage(IconResourcer.getIcon("img/background/ref_Bnk_tab_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    /**
     * The base rules are registered first. The print rule, from the UNBNKTAB rules package, is
     * then added to the D_HTE document under event code 1034.
     */
    public void initRules() {
        super.initRules();
        get_D_HTE().addRule(new R_DoPrint(), 1034);
    }


    /**
     * Each call builds a new page instance.
     */
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Bnk();
    }

    public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }

}
