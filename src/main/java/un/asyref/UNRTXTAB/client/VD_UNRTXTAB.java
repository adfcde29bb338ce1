/*
 * Configures the table editor for general notes with three columns (code, description, numeric
 * rate), shows start and end times as day/month/year, styles the rows of editor pages and supplies
 * VP_Rtx as the detail form. Column titles go through lng, so they come from the un.asyref message
 * bundle.
 */
package un.asyref.UNRTXTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNRTXTAB.C_UNRTXTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNRTXTAB extends VD_HTE_Ext implements C_UNRTXTAB
{
  public void defineClientEditor()
  {
  // Vertical titles
    addColumnText("RTX_COD", lng("General note code"), "X9");
    addColumnText("RTX_DSC", lng("General note description"), "X35");    
    // The rate column is numeric, with the "TxnRat" format that VP_Rtx also uses for its rate
    // field.
    addColumnNumeric("RTX_RAT", lng("Rate"), "TxnRat");

  // how the dates are displayed
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }
  
  public void setVisualPageDefault(VP_AbstractEditor vp)
  {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Rtx_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  public void initRules()
  {
    super.initRules();
  }
  
  /**
   * Returns a new VP_Rtx page on each call.
   */
  public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Rtx(); }
  public String lng(String key) { String s = IntlObj.createMessage("un.asyref", key); return s; }
}
