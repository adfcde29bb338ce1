/*
 * Visual definition for the HS2 table editor. It declares five grid columns with their formats and
 * sets the start and end date patterns. It also styles the visual page and supplies VP_Hs2 as the
 * detail page.
 */
package un.asyref.UNHS2TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHS2TAB.C_UNHS2TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNHS2TAB extends VD_HTE_Ext implements C_UNHS2TAB {

	public VD_UNHS2TAB() {
	super();
   }

	public void defineClientEditor() {

		// Each header label is looked up through lng, using the column name itself as the key.
		addColumnText("HS2_COD", lng("HS2_COD"), "UN2");
		addColumnText("HS2_DSC", lng("HS2_DSC"), "X210");
		addColumnText("HS1_COD", lng("HS1_COD"), "UN2");
		addColumnText("HS2_TXT", lng("HS2_TXT"), "X4000");
		addColumnText("NOT_COD", lng("NOT_COD"), "UN10");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");

		}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hs2_tab_Bg.jpg"),
				3);
			vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
				vp.setRowMargin(3);
				vp.setRowHeight(15);
	}

	public void initRules() {
		super.initRules();
	}
	/**
	 * Factory hook that returns a new VP_Hs2 on each call.
	 */
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Hs2();	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
