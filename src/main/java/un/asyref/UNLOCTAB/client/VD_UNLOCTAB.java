/*
 * Sets up the location table editor with a code column, three description columns and
 * day/month/year validity patterns. It applies a background image, an opaque grey filter and a
 * fixed row size. VP_Loc is its detail page, and a print rule is added after the inherited rules.
 */
package un.asyref.UNLOCTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNLOCTAB.C_UNLOCTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNLOCTAB.client.rules.R_DoPrint;

public class VD_UNLOCTAB extends VD_HTE_Ext implements C_UNLOCTAB {

    private static final long serialVersionUID = 1L;

    public void defineClientEditor() {
        // LocCod and LocDsc are named formats. The second and third descriptions use X35. VP_Loc's
        // facets use the same formats for these fields.
        addColumnText("LOC_COD", lng("Location code"), "LocCod");
        addColumnText("LOC_DSC", lng("Location description"), "LocDsc");
        addColumnText("LOC_DSC2", lng("Location description 2"), "X35");
        addColumnText("LOC_DSC3", lng("Location description 3"), "X35");
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Loc_tab_Bg.jpg"),
                3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    public void initRules() {
        super.initRules();
        // The rule is added after super.initRules, under the same number 1034 that the key-word
        // document uses for its print rule.
        get_D_HTE().addRule(new R_DoPrint(), 1034);
    }

    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Loc();
    }

      public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
