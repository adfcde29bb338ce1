/*
 * Configures the client side of the agreements table editor: column formats, table styling, VP_Agr
 * as the form page, and guards on delete and Terminate_Interval. Both guards look up the selected
 * row's AGR_COD in UN_AGR_CMP at the current time. They refuse the action while a dependent row is
 * still open.
 */
package un.asyref.UNAGRTAB.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.hte.client.HTE_VisualPage;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualForm;
import so.kernel.client.VisualPage;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNAGRTAB.C_UNAGRTAB;
import un.asyref.UNAGRTAB.D_UNAGRTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNAGRTAB extends VD_HTE_Ext implements C_UNAGRTAB {

//initialize Datamodel/KCelleditor depending on column type
  public void defineClientEditor() {
    // Each column gets a localized header and a format code; VP_Agr.initFacets uses the same codes
    // except for AGR_DEL, which it edits as INT.
    addColumnText("AGR_COD", lng("Agreement code"), "UN17");
    addColumnText("AGR_DSC", lng("Agreement description"), "X35");
    addColumnText("CP3_COD", lng("Additional code"), "UN3");
    addColumnText("RUL_COD", lng("Rule code"), "UN17");
    addColumnText("SEL_HSC", lng("Commodity details"), "X4000");
    addColumnText("AGR_DEL", lng("Agreement delay"), "UN1");

    // Validity dates show day first, with a four-digit year and no time.
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  public void setVisualPageDefault(VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Agr_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(0xcc, 0xcc, 0xcc, 0xff), false);
    // Table rows are 15 pixels high with a 3-pixel margin over a light grey filter.
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  public void initRules() {
    super.initRules();
  }

  public VP_HTE_Ext createVP_HTE_Ext() {
    return new VP_Agr();
  }

  /**
   * Deletes the selected row only if no current UN_AGR_CMP row shares its AGR_COD, or if that
   * dependent's VALID_TO already lies before now.
   */
  public void del_base_actionPerformed(ActionEvent event) {
    DebugOutput.print("Start Special Delete ");
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    Date endDate;
    int srow = getTable().getSelectedRow();
    if (srow >= 0)
    {
    D_UNAGRTAB doc = (D_UNAGRTAB) getDocument();
    endDate = null;

    row    = rpage.get(srow);

    Date wde = new Date(System.currentTimeMillis());
    HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
    boolean found = verifier.contains("UN_AGR_CMP",wde,new String[]{"AGR_COD"}, new Object[]{row.get(getColumnIndex("AGR_COD"))});
    if (!found) {
        super.del_base_actionPerformed(event);
        return;
    } else if (found) {
        // Only the first match's VALID_TO is read, so with several dependents that one decides.
        endDate = (Date) verifier.find("UN_AGR_CMP", wde, "VALID_TO", "AGR_COD",row.get(getColumnIndex("AGR_COD"))).next();
    }
    if (found && endDate == null) {
      KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
      return;
    } else if (!endDate.before(wde)) {
      KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
      return;
    } else {
      super.del_base_actionPerformed(event);
      return;
    }
    }
    // Reached only when no row is selected, and runs no check.
    super.del_base_actionPerformed(event);
  }

  /**
   * Only Terminate_Interval is checked; when the check passes, it and every other command go to
   * the inherited handler. With no selected form or a non-HTE page, nothing reaches super.
   */
  public void actionPerformed(ActionEvent event) {
    VisualForm f = getSelectedForm();
    if (f == null) return;

    VisualPage p = f.getSelectedPage();
    if (!(p instanceof HTE_VisualPage)) return;
    if ("Terminate_Interval".equals(event.getActionCommand())) {
      boolean result = terminateInterval_ext();
      if (result)
      {
          return;
      }
    }
    super.actionPerformed(event);
  }

  /**
   * Returns true after showing a refusal when termination must be blocked, which makes
   * actionPerformed stop. It returns false, also when no row is selected, which lets the inherited
   * termination run.
   */
  public boolean terminateInterval_ext() {
    boolean result = false;
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    Date endDate;
    int srow = getTable().getSelectedRow();
    if (srow >= 0)
    {
    D_UNAGRTAB doc = (D_UNAGRTAB) getDocument();
    row = rpage.get(srow);
    Date wde = new Date(System.currentTimeMillis());
    HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
    endDate = null;
    boolean found = verifier.contains("UN_AGR_CMP", wde,
                                      new String[] {
                                      "AGR_COD"},
                                      new Object[] {
                                      row.get(getColumnIndex("AGR_COD"))});
    if (found) {
      endDate = (Date) verifier.find("UN_AGR_CMP", wde,
                                     "VALID_TO",
                                     "AGR_COD",
                                     row.get(getColumnIndex("AGR_COD"))).next();
    }
    if (found && endDate == null) {
      KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                    "Impossible To terminate this row : This row has a dependency with another table");
      result = true;
    } else if (endDate != null && !endDate.before(wde)) {
      KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                    "Impossible To terminate this row : This row has a dependency with another table");
      result = true;
    }
    }
    return result;
  }

  public String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }

}
