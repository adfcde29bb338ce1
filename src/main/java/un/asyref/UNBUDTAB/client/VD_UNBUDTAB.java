/*
 * Configures the budget-code table editor: two text columns, day/month/year date patterns, the
 * grid's look, the print rule and the VP_Bud form used to edit a row.
 */
package un.asyref.UNBUDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNBUDTAB.C_UNBUDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNBUDTAB.client.rules.R_DoPrint;

public class VD_UNBUDTAB extends VD_HTE_Ext implements C_UNBUDTAB {

  public void defineClientEditor() {
    addColumnText("BUD_COD", lng("Budget code"), "UN17");
    addColumnText("BUD_DSC", lng("Budget description"), "X35");
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  public void setVisualPageDefault(VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Bud_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  public void initRules() {
    // The superclass rules are registered first. R_DoPrint is then added to the D_HTE document for
    // event 1034 and opens the budget-codes report.
    super.initRules();
    get_D_HTE().addRule(new R_DoPrint(), 1034);
  }

  public VP_HTE_Ext createVP_HTE_Ext() {
    return new VP_Bud();
  }

  public String lng(String m) {
    return IntlObj.createMessage("un.asyref", m);
  }
}
