/*
 * Visual definition for the HS3 table editor. It declares three grid columns: the sub-chapter
 * code, its description and the parent chapter code. It also styles the visual page and returns
 * VP_Hs3 as the detail page.
 */
package un.asyref.UNHS3TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHS3TAB.C_UNHS3TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNHS3TAB extends VD_HTE_Ext implements C_UNHS3TAB
{

	public VD_UNHS3TAB() {
	super();
   }

	public void defineClientEditor()
 {
		// These header labels use English phrases as lng keys, not the column names.
		addColumnText("HS3_COD", lng("Sub-chapter code"), "UN4");
		addColumnText("HS3_DSC", lng("Sub-chapter description"), "X70");
		addColumnText("HS2_COD", lng("Chapter code"), "UN2");

	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(
			IconResourcer.getIcon("img/background/ref_Hs3_tab_Bg.jpg"),
			3);
			vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
			vp.setRowMargin(3);
			vp.setRowHeight(15);
}

	
	
	
	public void initRules() {
		super.initRules();
		}
	
	
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Hs3();	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}


	
	

}
