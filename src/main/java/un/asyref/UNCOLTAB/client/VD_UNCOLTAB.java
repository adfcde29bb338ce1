/*
 * Describes the table editor for additional tariff column names. defineClientEditor declares the
 * number and description columns with their formats and the date patterns of the validity range.
 * setVisualPageDefault styles an editor page, and createVP_HTE_Ext supplies a VP_Col as the form
 * page. Every label passes through lng, which looks it up in the un.asyref message bundle.
 */
package un.asyref.UNCOLTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCOLTAB.C_UNCOLTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCOLTAB
		extends	VD_HTE_Ext
		implements C_UNCOLTAB
{
	public void	defineClientEditor()
	{
		/** 
			definisco i vari campi relativi al VP
		**/
		addColumnText ("COL_NUM", 	lng("Additional column number"),	"UN2");
		addColumnText ("COL_DSC", 	lng("Additional column description"),	"X35");
		/** 
			definisco i vari campi Data
		**/		
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
	}
	
	public	void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage( IconResourcer.getIcon("img/backgrounds/ref_Col_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter( new Color(204, 204, 204, 255), false	);				
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	/**
	 * Adds no rules of its own and keeps only those set up by the superclass.
	 */
	public	void	initRules()
	{	super.initRules();
	}
	
	
	/**
	 	create	VP_HTE_Ext
	 */
	public	VP_HTE_Ext	createVP_HTE_Ext()
	{	return	new	VP_Col();
	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
