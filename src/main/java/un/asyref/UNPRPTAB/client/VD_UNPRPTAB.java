/*
 * Table editor for the principals data. It defines three text columns and the date patterns,
 * styles the editor page, and supplies VP_Prp as its form page through createVP_HTE_Ext.
 */
package un.asyref.UNPRPTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNPRPTAB.C_UNPRPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPRPTAB extends VD_HTE_Ext implements C_UNPRPTAB {
	
	public void defineClientEditor() {
		addColumnText("CMP_COD",lng("Company code"),"CmpCod");
		addColumnText("CMP_NAM",lng("Company name"),"X35");
		addColumnText("PRP_NAM",lng("Comments"),"X35");
		// Start and end times are formatted as two-digit day, two-digit month and four-digit year,
		// separated by slashes.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		// Styles the editor page with a light grey filter (204,204,204) over the background,
		// 15-pixel rows and a 3-pixel row margin.
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Prp_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	@Override
	public void initRules() {
		super.initRules();
	}
	
	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Prp();
	} 
	
	@Override
	public String lng(String label) {
		return IntlObj.createMessage("un.asyref",label);
	}
	
}
