/*
 * Declares the exchange-rate reference table: currency code, reference unit and rate columns,
 * day/month/year validity dates, the same grey-filtered background setup as the other tables, and
 * VP_Rat as its form page.
 */
package un.asyref.UNRATTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNRATTAB.C_UNRATTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNRATTAB
	extends VD_HTE_Ext
	implements C_UNRATTAB {
	
	public void defineClientEditor(){
	addColumnText("CUR_COD", lng("Currency code"), "UN3");
	addColumnText("CUR_REF", lng("Reference unit of currency"), "N5");
	// The rate is the only numeric column. Its RAT format matches the one VP_Rat's facet uses for
	// RAT_EXC, just as N5 matches the CUR_REF facet, so the grid and the form format both fields
	// alike.
	addColumnNumeric("RAT_EXC", lng("Exchange rate"), "RAT");
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
	} 

	public void setVisualPageDefault(VP_AbstractEditor vp){		
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Rat_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	public void initRules() {
		super.initRules();
	}

	public VP_HTE_Ext createVP_HTE_Ext(){
		return new VP_Rat();
	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
