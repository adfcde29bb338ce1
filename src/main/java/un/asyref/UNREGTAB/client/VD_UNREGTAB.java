/*
 * Describes the client editor for the country-regions table: three text columns, day/month/year
 * date patterns for the validity range, page styling, the detail page class and message lookup.
 */
package un.asyref.UNREGTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNREGTAB.C_UNREGTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNREGTAB extends VD_HTE_Ext implements C_UNREGTAB {

    public VD_UNREGTAB() {
    }

    public void defineClientEditor() {
        
        // Each column pairs a data field, its translated header and the same format name that the
        // detail page VP_Reg uses for that field.
        addColumnText("CTY_COD", lng("Country code"),"CtyCod");
        addColumnText("REG_COD", lng("Region code"),"UN2");
        addColumnText("REG_DSC", lng("Region description"),"X35");

        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }
    
    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Reg_tab_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255),false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }
    
    @Override
    public void initRules() {
        super.initRules();
    }
    /*
     * VD_HTE specific methods
     */
    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Reg();
    }
    @Override
    public String lng(String Property) {
        // Resolves labels in the un.asyref message bundle, the same bundle VP_Reg's own lookup
        // reads.
        return IntlObj.createMessage("un.asyref", Property);
    }    
}
