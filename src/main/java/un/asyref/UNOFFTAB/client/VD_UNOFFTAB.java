package un.asyref.UNOFFTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNOFFTAB.C_UNOFFTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Table editor for the office reference table. Its grid columns are the office code and its
 * description.
 */
public class VD_UNOFFTAB extends VD_HTE_Ext implements C_UNOFFTAB{
	
	/**
	 * Override this to fill the table with information about Columns to display
	 */
	public void defineClientEditor() {
		addColumnText("OFF_COD",lng("Office  unit code"),"UN3");
		addColumnText("OFF_NAM",lng("Statistical unit description"),"X50");
		//set data format
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern  ("dd/MM/yyyy");
	}
	
	
	/**
	 * Sets the general properties of page
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp){
		// 3 = flow background layout
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Uom_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204,255),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	
	/**
	 * Initialize the rules of the frontend. This method calls the
	 * superclass method to initialize default frontend rules.
	 */
	@Override
	public void initRules() {
		super.initRules();
	}
	
	
	/**
	 * Creates the visual page of this editor, which
	 * class extends from VP_HTE_Ext.
	 */
	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		// Each call builds a new VP_Off page.
		return new VP_Off();
	}
	
	
	/**
	 * @param property message key
	 * @return localized string
	 */
	@Override
	public String lng(String property){
		// Keys resolve in the shared un.asyref bundle, the same one every other page here uses.
		return IntlObj.createMessage("un.asyref",property);
	}
}
