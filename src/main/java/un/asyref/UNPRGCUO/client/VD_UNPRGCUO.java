/*
 * Sets up the table editor for program-to-customs-office links. It defines two coded text columns
 * with dd/MM/yyyy validity dates, sets the page background and row sizing, and supplies VP_Prgcuo
 * as the detail page.
 */
package un.asyref.UNPRGCUO.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNPRGCUO.C_UNPRGCUO;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPRGCUO extends VD_HTE_Ext implements C_UNPRGCUO{

	public void defineClientEditor(){
        addColumnText("PRG_COD", lng("Program code"), "UN17");
        addColumnText("CUO_COD", lng("Customs office code"), "UN5");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
   	}

	public void setVisualPageDefault(VP_AbstractEditor  vp ) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Prg_cuo_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules() {
		super.initRules();
	}

	public VP_HTE_Ext createVP_HTE_Ext() {
	    return new VP_Prgcuo();
	}

    /**
     * Resolves each label through the un.asyref message bundle, so the column titles above follow
     * the user's language.
     */
    public String lng(String property) {
    	return IntlObj.createMessage("un.asyref", property);
  	}
}
