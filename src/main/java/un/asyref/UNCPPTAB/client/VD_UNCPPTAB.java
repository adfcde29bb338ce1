/*
 * Sets up the client editor for the previous-procedure table: four text columns with their
 * formats, the validity date patterns, the page background and row sizes, an extra rule on the
 * table document, and VP_Cpp as the form page.
 */
package un.asyref.UNCPPTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCPPTAB.C_UNCPPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCPPTAB.client.rules.R_DoPrint;

public class VD_UNCPPTAB extends VD_HTE_Ext implements C_UNCPPTAB {

	/*
	 * ########################################## Document Initialization
	 * ##########################################
	 */

	public void defineClientEditor() {
		addColumnText("CPP_COD", lng("Previous procedure code"), "UN2");
		addColumnText("CPP_DSC", lng("Previous procedure description"), "X50");
		addColumnText("ACT_COD", lng("Action code"), "UN2");
		addColumnText("CP1_COD", lng("General procedure"), "UN1");
		// Both validity dates use the same day/month/four-digit-year pattern.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cpp_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules() {
		// Inherited rules are installed first, then R_DoPrint is added on the D_HTE document for
		// event 1034.
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	
	public VP_HTE_Ext createVP_HTE_Ext() {
		// Each call returns a new VP_Cpp page.
		return new VP_Cpp();
	}
	
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}

}
