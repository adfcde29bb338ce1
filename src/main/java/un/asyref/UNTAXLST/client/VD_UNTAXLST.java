/*
 * Visual document for the taxation-list table. It styles each editor page and declares the grid's
 * code and description columns with their formats. It sets day/month/year patterns for the start
 * and end times and supplies VP_Taxlst as the single-record form page. Its labels come from the
 * un.asyref message bundle.
 */
package un.asyref.UNTAXLST.client;

import so.kernel.tableseditor.client.VP_AbstractEditor;

import un.asyref.UNTAXLST.C_UNTAXLST;
import un.asyref.UNTAXLST.D_UNTAXLST;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * This class represents a visual document
 * It's the container of other visual page
 */

public class VD_UNTAXLST extends VD_HTE_Ext implements C_UNTAXLST {

    private static final Class docClass = D_UNTAXLST.class;

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(so.swing.IconResourcer.getIcon("img/backgrounds/ref_Tax_lst_Bg.jpg"), 3);
        vp.setBackgroundFilter(new java.awt.Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    public void defineClientEditor() {
        // The third argument is a format code, and VP_Taxlst's facets use the same "UN17" and
        // "X35" codes for these fields, so change them together.
        addColumnText("LST_COD", lng("Taxation list code"), "UN17");
        addColumnText("LST_DSC", lng("Taxation list description"), "X35");

        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    public void initRules() {
        super.initRules();
    }

    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Taxlst();
    }

    public String lng(String property) {
        return so.i18n.IntlObj.createMessage("un.asyref", property);
    }
}
