/*
 * Describes the client table editor for nature-of-transaction #2 records: it styles the editor
 * page, declares five text columns with their formats and day/month/year patterns for the validity
 * dates, and supplies VP_Tr2 as the form page.
 */
package un.asyref.UNTR2TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTR2TAB.C_UNTR2TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTR2TAB extends VD_HTE_Ext implements C_UNTR2TAB {


    /**
     * Styles the page passed in with a background image and a light grey filter, then sets compact
     * rows, 15 pixels high with a 3-pixel margin.
     */
    public void setVisualPageDefault(VP_AbstractEditor vp){
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tr2_tab_Bg.jpg"),3);
        vp.setBackgroundFilter(new Color(204,204,204,255),false);
       vp.setRowMargin(3);
       vp.setRowHeight(15);
    }
    
    /**
     * Each column pairs a data field with a localised header and a format code, UN1 for the two
     * codes and X35 for the three descriptions.
     */
    public void defineClientEditor(){
        addColumnText("TR1_COD",lng("Basic nature of transaction code"),"UN1");
        addColumnText("TR2_COD",lng("Nature of transaction code"),"UN1");
        addColumnText("TR2_DSC",lng("Nature of transaction description"),"X35");
        addColumnText("TR2_DSC2",lng("Nature of transaction description 2"),"X35");
        addColumnText("TR2_DSC3",lng("Nature of transaction description 3"),"X35");

          setStartTimePattern("dd/MM/yyyy");
          setEndTimePattern("dd/MM/yyyy");
    }
    public void initRules(){
        super.initRules();
    }

    /**
     * Factory hook that gives the editor its record form page.
     */
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Tr2();
    }
        public String lng(String property) {
            return IntlObj.createMessage("un.asyref", property);
    }
}
