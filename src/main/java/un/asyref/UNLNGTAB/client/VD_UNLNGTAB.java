/*
 * Sets up the language table editor with code, description and multiple-language indicator
 * columns, each with its own format, and day/month/year validity patterns. It applies an opaque
 * grey background filter and fixed row margin and height, and uses VP_Lng as its detail page.
 * Unlike the key-word and location editors, it sets no background image and adds no rules of its
 * own.
 */
package un.asyref.UNLNGTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;

import un.asyref.UNLNGTAB.C_UNLNGTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNLNGTAB extends VD_HTE_Ext implements C_UNLNGTAB {

    public void defineClientEditor() {
        addColumnText("LNG_COD", lng("Language code"), "UN2");
        addColumnText("LNG_DSC", lng("Language description"), "X20");
        addColumnText("LNG_IND", lng("Multiple language indicator"), "N1");
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");        
    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {        
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    public void initRules() {
        super.initRules();
    }

    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Lng();
    }

    public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
