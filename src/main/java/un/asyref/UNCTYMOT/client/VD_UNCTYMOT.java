/*
 * Sets up the history table editor for country and transport-mode pairs. It defines text columns
 * for CTY_COD and MOT_COD, with the UN3 format on the transport code, plus day/month/year patterns
 * for the validity period. It also sets the background and row metrics and supplies VP_Ctymot as
 * the row page. Unlike the container-type editor, its initRules also attaches a print rule.
 */
package un.asyref.UNCTYMOT.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCTYMOT.C_UNCTYMOT;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCTYMOT.client.rules.R_DoPrint;

public class VD_UNCTYMOT extends VD_HTE_Ext implements C_UNCTYMOT {
  public void defineClientEditor () {
  	addColumnText ("CTY_COD", lng ("Country code"), "CtyCod");
    addColumnText ("MOT_COD", lng ("Mode of transport code"), "UN3");
    setStartTimePattern ("dd/MM/yyyy");
    setEndTimePattern ("dd/MM/yyyy");

  }
  public void setVisualPageDefault (VP_AbstractEditor vp) {
    vp.setBackgroundImage (IconResourcer.getIcon ("img/backgrounds/ref_Cty_mot_Bg.jpg"), 3);
    vp.setBackgroundFilter (new Color (204,204,204,255), false);
    vp.setRowMargin (3);
    vp.setRowHeight (15);
  }
  public void initRules () {
    super.initRules ();
    // Superclass rules are installed first, then the print rule is added to the underlying
    // document under code 1034.
    get_D_HTE().addRule(new R_DoPrint (), 1034);
  }

  public VP_HTE_Ext createVP_HTE_Ext() {
        // A fresh VP_Ctymot is returned on each call.
        return new VP_Ctymot();
  }
  public String lng (String property) {
    return IntlObj.createMessage ("un.asyref", property);
  }


}
