/*
 * Sets up the table editor for terms-of-payment rows: the page background, filter and row metrics,
 * four text columns with their format codes, and day/month/year validity date patterns.
 * createVP_HTE_Ext supplies the VP_Top detail page that edits one row.
 */
package un.asyref.UNTOPTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTOPTAB.C_UNTOPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTOPTAB extends VD_HTE_Ext implements C_UNTOPTAB {

	public void defineClientEditor(){
		// The code column uses format UN3; the three description columns use X35, matching the
		// facets bound in VP_Top.
		addColumnText("TOP_COD", lng("Terms of payment code"), "UN3");
	    addColumnText("TOP_DSC", lng("Terms of payment description"), "X35");
		addColumnText("TOP_DSC2", lng("Terms of payment description 2"), "X35");
	    addColumnText("TOP_DSC3", lng("Terms of payment description 3"), "X35");
	    setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
	    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Top_tab_Bg.jpg"), 3);
	    vp.setBackgroundFilter(new Color( 204,204,204,255 ), false);
	    vp.setRowMargin(3);
	    vp.setRowHeight(15);
	}
	
	/**
	 * Adds no rules of its own beyond those of the superclass.
	 */
	public void initRules() {
		super.initRules();
	}	
	
	/**
	 * Returns a new VP_Top on every call.
	 */
	public VP_HTE_Ext createVP_HTE_Ext(){
		return new VP_Top();
	}
	
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
