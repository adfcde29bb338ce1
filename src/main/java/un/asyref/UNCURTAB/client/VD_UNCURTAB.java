/*
 * Configures the currency table's client editor. It declares the four text columns with their
 * format names (CurCod, CurDsc, X35), the validity-date patterns, the page look and the print
 * rule, and it supplies VP_Cur as the detail page.
 */
package un.asyref.UNCURTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCURTAB.C_UNCURTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCURTAB.client.rules.R_DoPrint;

public class VD_UNCURTAB extends VD_HTE_Ext implements C_UNCURTAB {
	
	private static final long serialVersionUID = 1L;
	
	public void defineClientEditor() {
		
		addColumnText("CUR_COD", lng("Currency code"), "CurCod");
		addColumnText("CUR_DSC", lng("Currency description"), "CurDsc");
		addColumnText("CUR_DSC2", lng("Currency description2"), "X35");
		addColumnText("CUR_DSC3", lng("Currency description3"), "X35");
		
		// Both validity dates use day, then month, then a four-digit year, separated by slashes.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}
	
	public void setVisualPageDefault(VP_AbstractEditor vp_ae) {
		
		vp_ae.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cur_tab_Bg.jpg"), 3);
		vp_ae.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp_ae.setRowMargin(3);
		vp_ae.setRowHeight(15);
	}
	
	public void initRules() {
		// The superclass rules are installed first; R_DoPrint is then added to the document under
		// event code 1034.
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	public VP_HTE_Ext createVP_HTE_Ext() {
		// Each call builds a new VP_Cur, whose constructor applies its own styles.
		return new VP_Cur();
	}
	
	public String lng(String s) {
		return IntlObj.createMessage("un.asyref", s);
	}
	
}
