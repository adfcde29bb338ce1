/*
 * Declares the printer reference table for the shared table editor: three text columns (code,
 * description, setup), day/month/year validity dates, a grey-filtered background and VP_Prt as its
 * form page. Captions go through lng, so each resolves from the un.asyref bundle.
 */
package un.asyref.UNPRTTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNPRTTAB.C_UNPRTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPRTTAB
	extends VD_HTE_Ext
	implements C_UNPRTTAB {
	
	public void defineClientEditor(){
	addColumnText("PRT_COD", lng("Printer code"), "UN3");
	addColumnText("PRT_DSC", lng("Printer description"), "X30");
		addColumnText("PRT_STP", lng("Printer setup"), "X70");
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
	} 

	public void setVisualPageDefault(VP_AbstractEditor vp){		
		// Only the image file differs between the reference tables; the filter colour, row margin
		// and row height are repeated in each.
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Prt_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);	
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	public void initRules() {
		super.initRules();
	}
	
	public VP_HTE_Ext createVP_HTE_Ext(){
		return new VP_Prt();
	}
	
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}	
}
