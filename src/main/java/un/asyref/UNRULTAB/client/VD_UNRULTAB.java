/*
 * Configures the table editor for rules with four columns (code, description, priority and rule
 * text), shows start and end times as day/month/year, styles the rows of editor pages and supplies
 * VP_Rul as the detail form. Column titles come from the un.asyref message bundle through lng.
 */
package un.asyref.UNRULTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNRULTAB.C_UNRULTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.kernel.util.HTCellEditorRule;

public class VD_UNRULTAB extends VD_HTE_Ext implements C_UNRULTAB
{
  public void defineClientEditor()
  {
    // Vertical titles
    addColumnText("RUL_COD", lng("Rule code"), "UN17");
    addColumnText("RUL_DSC", lng("Rule description"), "X35"); 
    addColumnText("RUL_PTY", lng("Priority"),"UN2");
    // The rule text uses a special cell editor from HTCellEditorRule.get(4000, 0) instead of a
    // plain text column.
    addColumnSpecial("RUL_DEF", lng("Text"), HTCellEditorRule.get(4000, 0));
    

  // how the dates are displayed
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }
  
  public void setVisualPageDefault(VP_AbstractEditor vp)
  {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Rul_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  public void initRules()
  {
    super.initRules();
  }
  
  /**
   * Returns a new VP_Rul page on each call.
   */
  public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Rul(); }
  public String lng(String key) { String s = IntlObj.createMessage("un.asyref", key); return s; }
}
