package un.asyref.UNHS1TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHS1TAB.C_UNHS1TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual Descriptor class for UNHS1TAB.<br>
 * The D_UNHS1TAB document is described by this visual descriptor.<br>
 * D_UNHS1TAB extends D_HTE, therefore this document is an extension
 * to HTE model.<br>
 */


public class VD_UNHS1TAB extends VD_HTE_Ext implements  C_UNHS1TAB{

  /**
   * HS1_COD uses format UN2, the same format the code field on VP_Hs1 uses, so the list and the
   * detail page accept the same input.
   */
  public void defineClientEditor() {
    addColumnText ("HS1_COD",lng("Section code"),"UN2");
    addColumnText ("HS1_DSC",lng("Section description"),"X210");
    addColumnText ("HS1_TXT",lng("Harmonized system note"),"X4000");
    addColumnText ("NOT_COD",lng("National note"),"UN10");
    
  }

  /**
   * Same filter colour, row margin and row height as the non-working days table.
   */
  public void setVisualPageDefault(VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hs1_tab_Bg.jpg") ,3);
    vp.setBackgroundFilter(new Color(204,204,204,255),false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }
  
  @Override
  public void initRules() {
    super.initRules();
  }
  
  @Override
  public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Hs1();}
  @Override
  public String lng(String property) {
    // Labels are resolved against the un.asyref message bundle.
    return IntlObj.createMessage("un.asyref",property);
  }
}
