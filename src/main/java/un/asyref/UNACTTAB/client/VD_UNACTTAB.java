/*
 * Configures the client table editor for the action table: two columns, day/month/year validity
 * patterns, a grey-filtered page, VP_Act as the detail page and an extra print rule.
 */
package un.asyref.UNACTTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;

import un.asyref.UNACTTAB.C_UNACTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNACTTAB.client.rules.R_DoPrint;

public class VD_UNACTTAB extends VD_HTE_Ext implements C_UNACTTAB {

	@Override
	public void initRules(){
		   super.initRules();
		   get_D_HTE().addRule(new R_DoPrint(), 1034);
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Act(); 
	}

	public void defineClientEditor() {
	   addColumnText("ACT_COD", lng("Code"), "UN2");
	   addColumnText("ACT_DSC", lng("Description"), "X35");
	   setStartTimePattern("dd/MM/yyyy");
	   setEndTimePattern("dd/MM/yyyy");
	}
	
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundFilter(new Color(0xCCCCCC),false);
		vp.setRowMargin(3);		
		vp.setRowHeight(15);			
	}
	
	@Override
	public  String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
	
}
