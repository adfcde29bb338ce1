/*
 * Configures the associations table editor: the page background and row sizing, seven text columns
 * with translated headers and format codes, dd/MM/yyyy start and end date patterns, and VP_Tir as
 * its form page. Headers come from the un.asyref message group through lng.
 */
package un.asyref.UNTIRTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTIRTAB.C_UNTIRTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTIRTAB extends VD_HTE_Ext implements C_UNTIRTAB
{

  public void setVisualPageDefault(VP_AbstractEditor vp)
  {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tir_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    // Rows are 15 high with a margin of 3 between them.
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }
  
  public void defineClientEditor()
  {
    // Each column takes a data key, a translated header and a format code, so TIR_RNK is limited
    // to format N2 and the name and address lines to X35.
    addColumnText("TIR_CTY", lng("Association country code"), "CtyCod");
    addColumnText("TIR_RNK", lng("Association rank"), "N2");
    addColumnText("TIR_NAM", lng("Association name"), "X35");
    addColumnText("TIR_AD1", lng("Association address - line 1"), "X35");
    addColumnText("TIR_AD2", lng("Association address - line 2"), "X35");
    addColumnText("TIR_AD3", lng("Association address - line 3"), "X35");
    addColumnText("CTY_DSC", lng("Country code description"), "X35");
    
    // Date pattern for the start and end dates.
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  public void initRules()
  {
    super.initRules();
  }

  /**
   * A new VP_Tir is built on each call.
   */
  public VP_HTE_Ext createVP_HTE_Ext()
  {
    return new VP_Tir();
  }

  public String lng(String property)
  {
    return IntlObj.createMessage("un.asyref", property);
  }

}
