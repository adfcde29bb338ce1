/*
 * Defines the table editor for officer and shed code pairs. It has two UN17 text columns,
 * day/month/year start and end time patterns, and a grey-filtered background with fixed row height
 * and margin. VP_Cofshd is the page used to edit a row, and labels come from the un.asyref message
 * set.
 */
package un.asyref.UNCOFSHD.client;

import so.i18n.IntlObj;

import un.asyref.UNCOFSHD.C_UNCOFSHD;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCOFSHD extends VD_HTE_Ext implements C_UNCOFSHD
{
  public void defineClientEditor() {
    addColumnText  ("COF_COD", lng("Examining officer's code"), "UN17");
    addColumnText  ("SHD_COD", lng("Transit shed code"), "UN17");
    
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  public void setVisualPageDefault(so.kernel.tableseditor.client.VP_AbstractEditor vp)
  {
    vp.setBackgroundImage(so.swing.IconResourcer.getIcon("img/backgrounds/ref_Cof_shd_Bg.jpg"), 3);
    vp.setBackgroundFilter(new java.awt.Color( 204, 204, 204, 255 ), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  @Override
  public void initRules() {
    super.initRules();
  }

  @Override
  public VP_HTE_Ext createVP_HTE_Ext()
  {
    return new VP_Cofshd();
  }

  @Override
  public String lng(String property) {
      return IntlObj.createMessage("un.asyref", property);
  }
} // end of class //
