/*
 * Defines the table-editor column, date patterns and visual-page styling for the
 * additional-information table, and supplies VP_Add as its record form; captions are resolved
 * through the un.asyref bundle.
 */
package un.asyref.UNADDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNADDTAB.C_UNADDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNADDTAB extends VD_HTE_Ext implements C_UNADDTAB{

  public VD_UNADDTAB() {
  }

  public void defineClientEditor() {
    // The single column, ADD_INF, uses format code X50, the same code VP_Add's text facet binds it
    // with.
    addColumnText("ADD_INF",lng("Additional information"  ), "X50");

    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");

  }

  public void setVisualPageDefault(VP_AbstractEditor vp){
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Uom_tab_Bg.jpg") ,3 );
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  @Override
  public void initRules() {
    super.initRules();
  }

  @Override
  public VP_HTE_Ext createVP_HTE_Ext() {return new VP_Add();}

  @Override
  public String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }
}
