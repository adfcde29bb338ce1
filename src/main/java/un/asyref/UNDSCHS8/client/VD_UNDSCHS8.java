/*
 * Defines the client table editor for keyword and HS code rows. It declares the two editable
 * columns and the validity-date patterns, styles the editor page, and supplies VP_Dschs8 as its
 * form page through createVP_HTE_Ext.
 */
package un.asyref.UNDSCHS8.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNDSCHS8.C_UNDSCHS8;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * <p>Description: HTE_Ext definition</p>
 */


public class VD_UNDSCHS8 extends VD_HTE_Ext
    implements C_UNDSCHS8 {

    public VD_UNDSCHS8() {
        super();
    }

    public void defineClientEditor() {

	addColumnText("DSC_COD", lng("Keyword code"),"UN50");
	addColumnText("HS8_COD", lng("HS Code"),"UN8");
        // Both validity dates are read and shown as day/month/four-digit year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }


    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Kwd_hs6_Bg.jpg"),3);
        vp.setBackgroundFilter(new java.awt.Color(204, 204, 204, 255), false);
        // The hex values are a row margin of 3 and a row height of 15 (0x0F).
        vp.setRowMargin(0x00000003);
        vp.setRowHeight(0x0000000F);
    }

    public void initRules() {
        super.initRules();
    }

    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Dschs8();
    }

    @Override
    public String lng(String property){
        // Headers and labels are looked up under the "un.asyref" name, so they follow the client
        // language.
        return IntlObj.createMessage("un.asyref", property);
    }
}
