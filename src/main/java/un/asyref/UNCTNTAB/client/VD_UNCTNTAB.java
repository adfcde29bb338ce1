/*
 * Sets up the history table editor for container types. It defines two text columns bound to
 * CTN_TYP and CTN_DSC and day/month/year patterns for the validity period. It also sets the page
 * background, filter and row metrics, and supplies VP_Ctn as the row-editing page. initRules only
 * runs the superclass rules, so this editor adds no print rule itself.
 */
package un.asyref.UNCTNTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCTNTAB.C_UNCTNTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCTNTAB extends VD_HTE_Ext implements C_UNCTNTAB {
  private static final long serialVersionUID = 1L;

  public void defineClientEditor () {
  	addColumnText ("CTN_TYP", lng ("Type of container identifier"), "CtnTyp");
    addColumnText ("CTN_DSC", lng ("Type of container description"), "CtnDsc");
    // Both validity patterns use the same format, so start and end dates display alike in the
    // table.
    setStartTimePattern ("dd/MM/yyyy");
    setEndTimePattern ("dd/MM/yyyy");

  }
  public void setVisualPageDefault (VP_AbstractEditor vp) {
    vp.setBackgroundImage (IconResourcer.getIcon ("img/backgrounds/ref_Ctn_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter (new Color (204,204,204,255), false);
    vp.setRowMargin (3);
    vp.setRowHeight (15);
  }
  public void initRules () {
    super.initRules ();
  }

  /**
   * Each call builds a new VP_Ctn, whose constructor applies its styling and localized controls.
   */
  public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Ctn();
  }
  public String lng (String property) {
    return IntlObj.createMessage ("un.asyref", property);
  }


}
