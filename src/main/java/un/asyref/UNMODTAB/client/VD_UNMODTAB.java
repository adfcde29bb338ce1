/*
 * Defines the models-of-declarations table editor. It declares the text columns and one
 * rule-editor column, each with a translated header and a format, sets day/month/year patterns for
 * the validity dates, and styles the default page. It uses VP_Mod as its editing page and resolves
 * messages through "un.asyref".
 */
package un.asyref.UNMODTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNMODTAB.C_UNMODTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.kernel.util.HTCellEditorRule;

public class VD_UNMODTAB extends VD_HTE_Ext implements C_UNMODTAB {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see un.asyref.ext.client.VD_HTE_Ext#defineClientEditor()
	 */
	public void defineClientEditor() {
		// The last argument is the column format; "ModCod" is the same format name VP_Mod gives
		// the MOD_COD facet.
		addColumnText("MOD_COD",lng("Model of declaration code"),"ModCod");
		addColumnText("CP1_COD",lng("General procedure code"),"N1");
		addColumnText("MOD_DSC",lng("Model description"),"ModDsc");
		addColumnText("MOD_DSC2",lng("Model description 2"),"X70");	
		addColumnText("MOD_DSC3",lng("Model description 3"),"X70");
		// An empty format is passed for the flow column.
		addColumnText("MOD_FLW",lng("Model flow"),"");
		addColumnText("CUS_SER",lng("Customs ref. serial letter/number"),"UN1");
		addColumnText("ASS_SER",lng("Assessment ref. serial letter/number"),"UN1");
		// This column takes a cell editor from HTCellEditorRule instead of a text format.
		addColumnSpecial("MOD_CON",lng("Configuration rule for model"),HTCellEditorRule.get(4000,1));
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
		
}
	public void setVisualPageDefault(VP_AbstractEditor vp)
	    {
	        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Mod_tab_Bg.jpg"), 3);
	        // The gray filter goes over the background image; false is passed as the filter's
	        // flag.
	        vp.setBackgroundFilter(new Color(204,204,204,255), false);
	        vp.setRowMargin(3);
	        vp.setRowHeight(15);
	       
	    }
	@Override
	public void initRules() {
		// Adds nothing beyond the inherited rules.
		super.initRules();
	}
	
	 @Override
	 public VP_HTE_Ext createVP_HTE_Ext() {
	    	// Each call builds a new VP_Mod.
	    	return new VP_Mod();
	    }
	 @Override
	 public String lng(String property) {
			return IntlObj.createMessage("un.asyref",property);
	    }
}
