/*
 * Declares the quota reference table for the shared table editor: four text columns (a code and
 * three descriptions), day/month/year validity dates, a grey-filtered background image and VP_Quo
 * as the form page. Each caption is looked up in the un.asyref bundle through lng, so a new column
 * needs its own key there.
 */
package un.asyref.UNQUOTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNQUOTAB.C_UNQUOTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNQUOTAB
	extends VD_HTE_Ext
	implements C_UNQUOTAB {
	
	public void defineClientEditor(){
	addColumnText("QUO_COD", lng("Quota reference code"), "X4");
	addColumnText("QUO_DSC", lng("Quota code description"), "X35");
        // QUO_DSC2 and QUO_DSC3 reuse the X35 format of QUO_DSC, so the three description columns
        // stay alike only while all three strings are kept equal.
        addColumnText("QUO_DSC2", lng("Quota code description 2"), "X35");
        addColumnText("QUO_DSC3", lng("Quota code description 3"), "X35");
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
	} 

	public void setVisualPageDefault(VP_AbstractEditor vp){		
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Quo_tab_Bg.jpg"), 3);
		// Color(204, 204, 204, 255) is a fully opaque mid grey.
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);	
	}
	
	public void initRules() {
		super.initRules();
	}

	public VP_HTE_Ext createVP_HTE_Ext(){
		return new VP_Quo();
	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
