/*
 * Sets up the table editor for terms-of-delivery rows: the page background, filter and row
 * metrics, four text columns with their format codes, and day/month/year validity date patterns.
 * createVP_HTE_Ext supplies the VP_Tod detail page that edits one row.
 */
package un.asyref.UNTODTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTODTAB.C_UNTODTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTODTAB extends VD_HTE_Ext implements C_UNTODTAB {
	
	public void setVisualPageDefault(VP_AbstractEditor vp) {
	    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tod_tab_Bg.jpg"), 3);
	    vp.setBackgroundFilter(new Color( 204,204,204,255 ), false);
	    vp.setRowMargin(3);
	    vp.setRowHeight(15);
	}
	
	public void defineClientEditor(){
		// The code column uses format UN3; the three description columns use X35, matching the
		// facets bound in VP_Tod.
		addColumnText("TOD_COD", lng("Terms of delivery code"), "UN3");
	    addColumnText("TOD_DSC", lng("Terms of delivery description"), "X35");
		addColumnText("TOD_DSC2", lng("Terms of delivery description 2"), "X35");
	    addColumnText("TOD_DSC3", lng("Terms of delivery description 3"), "X35");
	    setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}
	
	/**
	 * Adds no rules of its own beyond those of the superclass.
	 */
	public void initRules() {
		super.initRules();
	}	
	
	/**
	 * Returns a new VP_Tod on every call.
	 */
	public VP_HTE_Ext createVP_HTE_Ext(){
		return new VP_Tod();
	}
	
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
