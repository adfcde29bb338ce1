/*
 * Configures the table editor for attached documents: grid columns for the code and three
 * descriptions, the validity date formats, the look of the editor page, a print rule and the
 * detail page. The methods override hooks of VD_HTE_Ext. initRules extends the inherited rules
 * rather than replacing them, and createVP_HTE_Ext supplies VP_Adt, which binds the same ATD_COD
 * and ATD_DSC data elements to form controls.
 */
package un.asyref.UNATDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNATDTAB.C_UNATDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNATDTAB.client.rules.R_DoPrint;

//----------------------------------------------------------------------------------------------------------------------------------------------------------------
public class VD_UNATDTAB extends VD_HTE_Ext implements C_UNATDTAB 
{	
	public void defineClientEditor() 
	{
		// The third argument is the column format string handed to addColumnText: UN4 for the code
		// and X70 for each description.
		addColumnText("ATD_COD", lng("Attached document code"), "UN4");
		addColumnText("ATD_DSC", lng("Attached document description"), "X70");
		addColumnText("ATD_DSC2", lng("Attached document description 2"), "X70");
		addColumnText("ATD_DSC3", lng("Attached document description 3"), "X70");
		// Start and end validity dates are shown as day, then month, then four-digit year,
		// separated by slashes.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		// The background image is drawn with mode 3, the same value VP_Adt passes for its own
		// background.
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Atd_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initRules()
	{		
		// Calling super first keeps the inherited rules. R_DoPrint from this package is then added
		// on the editor's document for event 1034.
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		// The detail page is a new VP_Adt, so its layout, data bindings and lock rule apply to the
		// rows of this editor.
		return new VP_Adt();
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public String lng(String property) {
		// Resolves captions such as the column titles through the un.asyref message set.
		return IntlObj.createMessage("un.asyref", property); 
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------	
}
