/*
 * Defines the table editor for warehouse-to-company links. It has two text columns, warehouse code
 * and company code, with day/month/year patterns for the start and end times. The editor page gets
 * a grey-filtered background image, and createVP_HTE_Ext supplies VP_Whscmp as the form page.
 * Labels are resolved through IntlObj under the un.asyref key.
 */
package un.asyref.UNWHSCMP.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNWHSCMP.C_UNWHSCMP;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNWHSCMP extends VD_HTE_Ext implements C_UNWHSCMP  {
public void defineClientEditor() {
    addColumnText("WHS_COD", lng("Warehouse code"), "UN17");
    addColumnText("CMP_COD", lng("Company code"), "CmpCod");
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy"); 
}
    public void setVisualPageDefault(VP_AbstractEditor vp) {
      vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Whs_cmp_Bg.jpg"), 3);
      vp.setBackgroundFilter(new Color(204, 204, 204, 255), false); // filter at 80%
      vp.setRowMargin(3);
      vp.setRowHeight(15);
    }
	public void initRules() {
			super.initRules();
	}
/**
 * A new VP_Whscmp is built on each call, so each caller gets its own page and its own set of
 * controls.
 */
public VP_HTE_Ext createVP_HTE_Ext() {
	return new VP_Whscmp();
}
    public String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
    }
}
