/*
 * Describes the grid editor for non-working days: three columns for office code, holiday date and
 * a 0/1 flag shown as No/Yes, the date patterns for the validity range, the grid page's background
 * and row sizing, and VP_Hol as the detail page. Labels go through lng, which looks them up in the
 * un.asyref message group.
 */
package un.asyref.UNHOLTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHOLTAB.C_UNHOLTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual Descriptor class for UNHOLTAB.<br>
 * The D_UNHOLTAB document is described by this visual descriptor.<br>
 */


public class VD_UNHOLTAB extends VD_HTE_Ext implements  C_UNHOLTAB{

  public void defineClientEditor() {
    addColumnText ("CUO_COD",lng("Office code"),"UN5");
    addColumnDate ("HOLIDAY",lng("Date of non-working day"),"dd/MM/yyyy");
    // Stored values 0 and 1 are paired by position with the translated No and Yes.
    addColumnChoice ("HOL_FLA",lng("Non-working day"),
    new String[]{"0","1"},
    new String[]{lng("No"),lng("Yes")}
    );
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  public void setVisualPageDefault(VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hol_tab_Bg.jpg") ,3);
    vp.setBackgroundFilter(new Color(204,204,204,255),false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }
  
  @Override
  public void initRules() {
    super.initRules();
  }
  
  @Override
  public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Hol();}
  @Override
  public String lng(String property) {
    return IntlObj.createMessage("un.asyref",property);
  }
}
