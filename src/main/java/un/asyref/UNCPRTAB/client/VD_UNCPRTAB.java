package un.asyref.UNCPRTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCPRTAB.C_UNCPRTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
* This class defines the columns of the reference table. 
* this implementation uses a custom page and redirects createVP_HTE_Ext() to it (VP_Cpr)
*/
public class VD_UNCPRTAB extends VD_HTE_Ext implements C_UNCPRTAB 
{
	/**
	 * VD
	 */
	public void defineClientEditor( )
	{

		// VP_Cpr looks these columns up by name, so a renamed id breaks its getColumnIndex calls.
		addColumnText("CPR_COD", lng("Requested procedure code"), "UN2" );
		addColumnText("CPR_DSC", lng("Requested procedure description"), "X50");
		addColumnText("ACT_COD", lng("Action code"), "UN2" );
		addColumnText("CPR_DEL", lng("Delay"), "N4");
		addColumnText("CP1_COD", lng("General procedure"), "UN1");
				
		// Day first, then month, then a four-digit year.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
		
	} 

	/**
	 * setting graphic properties of the visual page
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cpr_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
		} 
	

	/**
	 * VD
	 */
	  @Override
	  public void initRules()
	       {
	       	//do not change the line below !!!!
	           super.initRules();
	           
	       }
	  
	  /**
	   * This method is used to define your custom page
	   */
	  @Override
	  public VP_HTE_Ext createVP_HTE_Ext (){
	  // This page replaces the default editor page.
	  return new VP_Cpr();
	  }
	
	@Override
	public String lng(String property) {
		// Same message bundle as VP_Cpr, so shared labels translate alike.
		return IntlObj.createMessage("un.asyref", property);
	}
}
