/*
 * Configures the client table editor for preference/country rows. It defines the preference and
 * country code columns, sets a day/month/year pattern for the validity start and end times, styles
 * each editor page and supplies VP_Prfcty as the detail page.
 */
package un.asyref.UNPRFCTY.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNPRFCTY.C_UNPRFCTY;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPRFCTY extends VD_HTE_Ext implements C_UNPRFCTY {

	public void defineClientEditor() {
		addColumnText("PRF_COD", lng("Preference code"),"UN17");
		addColumnText("CTY_COD", lng("Country code"),"CtyCod");
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/Background.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204,255),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules() {
		super.initRules();
	}

	/**
	 * A new detail page is built on every call, so no page state is shared between calls.
	 */
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Prfcty();
	}
	/**
	 * Keys resolve against the "un.asyref" message bundle, the same one the detail page uses.
	 */
	public String lng(String property) {
		return (IntlObj.createMessage("un.asyref", property));
	}
}
