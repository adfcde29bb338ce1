/*
 * Defines the editor for the officer–warehouse table. It has two text columns, officer code and
 * warehouse code, both with the UN17 pattern, and day/month/year patterns for the validity start
 * and end times. It sets the page background and row sizes and supplies VP_cofwhs as the detail
 * page. lng is overridden so that labels come from the "un.asyref" bundle.
 */
package un.asyref.UNCOFWHS.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCOFWHS.C_UNCOFWHS;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCOFWHS extends VD_HTE_Ext implements C_UNCOFWHS {


    public void defineClientEditor() {
        addColumnText("COF_COD", lng("Examining officer code"), "UN17");
        addColumnText("WHS_COD", lng("Warehouse code"), "UN17");
        // Start and end use the same pattern, so both validity dates show day, month and year with
        // no time part.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cof_whs_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);

    }

    public void initRules() {
        super.initRules();
    }

    /**
     * Every call returns a new detail page instance.
     */
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_cofwhs();
    }

    @Override
    public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }

}
