/*
 * Configures the table editor for requested actions. defineClientEditor declares two text columns
 * and day/month/year start and end patterns, and setVisualPageDefault styles the table page.
 * createVP_HTE_Ext supplies VP_Saf as the form page, and lng resolves labels through the un.asyref
 * message bundle.
 */
package un.asyref.UNSAFTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSAFTAB.C_UNSAFTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSAFTAB extends VD_HTE_Ext implements C_UNSAFTAB
{
 
   
	public void defineClientEditor() 
	{   
         addColumnText("REQ_ACT",  lng("Requested action"), "X50");
         addColumnText("ACT_NBR",  lng("Action number"), "N5");
         
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
        
	}
	

	public void setVisualPageDefault(VP_AbstractEditor vp) 
	{
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Uom_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    
    vp.setRowMargin(3);
    vp.setRowHeight(15);
	}

	
	
    public void initRules() {
    super.initRules();
    } 
    
  /**
   * The returned VP_Saf binds the same REQ_ACT and ACT_NBR elements as the columns above.
   */
  public VP_HTE_Ext createVP_HTE_Ext() {
	return new VP_Saf();
  }
   
public String  lng(String property) 
 {
  return IntlObj.createMessage("un.asyref", property);
 }	
}
