/*
 * Describes the table editor for general procedures. defineClientEditor declares the code and
 * description columns and the day/month/year patterns of the validity range. setVisualPageDefault
 * styles an editor page, and createVP_HTE_Ext supplies VP_Cp1 as its form page. initRules adds
 * this package's R_DoPrint on top of the inherited rules.
 */
package un.asyref.UNCP1TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCP1TAB.C_UNCP1TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCP1TAB.client.rules.R_DoPrint;

public class VD_UNCP1TAB
		extends	VD_HTE_Ext
		implements C_UNCP1TAB
{
	public void	defineClientEditor()
	{
		/** 
			definisco i vari campi relativi al VP
		**/
		addColumnText ("CP1_COD",	lng("General procedure code"),	"UN1");
		// The procedure code uses the one-character UN1 format, while the description uses X35.
		addColumnText ("CP1_DSC",	lng("General procedure description"),	"X35");
		
		/** 
			definisco i vari campi Data
		**/
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
	}
	
	public	void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage( IconResourcer.getIcon("img/backgrounds/ref_Cp1_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter( new Color(204, 204, 204, 255), false	);				
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	public	void	initRules()
	{	super.initRules();
		// The inherited rules are set up first, and then the print rule is added to the document
		// returned by get_D_HTE.
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	
	
	/**
	 	create	VP_HTE_Ext
	 */
	public	VP_HTE_Ext	createVP_HTE_Ext()
	{	return	new	VP_Cp1();
	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
