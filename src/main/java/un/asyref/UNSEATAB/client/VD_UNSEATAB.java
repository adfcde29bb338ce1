/*
 * Configures the seals party table editor with code and description text columns, day/month/year
 * date patterns and table page styling, and supplies VP_Sea as its form page. Labels come from the
 * un.asyref bundle.
 */
package un.asyref.UNSEATAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSEATAB.C_UNSEATAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSEATAB extends VD_HTE_Ext implements C_UNSEATAB 
{
 
	private static final long serialVersionUID = 1L;

	public void defineClientEditor() 
	{   
         // The SeaCod and SeaDsc format names are the same ones VP_Sea uses when binding its code
         // and description fields.
         addColumnText("SEA_COD",  lng("Sealing party code"), "SeaCod");
         addColumnText("SEA_DSC",  lng("Sealing party description"), "SeaDsc");

        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
        
       
	}
	

	public void setVisualPageDefault(VP_AbstractEditor vp) 
	{
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Sea_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    
    vp.setRowMargin(3);
    vp.setRowHeight(15);
	}

	
	
    public void initRules() {
    super.initRules();
   
    } 
    
  public VP_HTE_Ext createVP_HTE_Ext() {
	return new VP_Sea();
  }
   
public String  lng(String property) 
 {
  return IntlObj.createMessage("un.asyref", property);
 }	
}
