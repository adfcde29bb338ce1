/*
 * Table-editor view for the carrier agent reference table. It declares the columns with their
 * formats and date patterns, sets the table's look and builds a VP_Car page as its form view. It
 * also guards deletion: a carrier whose code is still referenced by a currently valid UN_SHD_CAR
 * row cannot be deleted.
 */
package un.asyref.UNCARTAB.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNCARTAB.C_UNCARTAB;
import un.asyref.UNCARTAB.D_UNCARTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCARTAB extends VD_HTE_Ext implements C_UNCARTAB {

  public VD_UNCARTAB() {
  }

  /**
   * Each column ties a database field to a localized header and a format name, and VP_Car binds
   * its widgets with these same format names. Starting and ending dates are shown as
   * day/month/year.
   */
  public void defineClientEditor() {

    addColumnText("CAR_COD", lng("Carrier agent code"), "CarCod");
    addColumnText("CAR_NAM", lng("Carrier agent name"), "X35");
    addColumnText("CAR_ADR", lng("Carrier agent address line 1"), "X35");
    addColumnText("CAR_AD2", lng("Carrier agent address line 2"), "X35");
    addColumnText("CAR_AD3", lng("Carrier agent address line 3"), "X35");
    addColumnText("CAR_AD4", lng("Carrier agent address line 4"), "X35");
    addColumnText("CAR_TEL", lng("Carrier agent telephone number"), "N15");
    addColumnText("CAR_FAX", lng("Carrier agent fax number"), "N15");
    addColumnText("CAR_TLX", lng("Carrier agent telex number"), "N15");
    addColumnText("CMP_COD", lng("Company code"), "CmpCod");

    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  /**
   * Styles the table: background image and grey filter, then a 3 pixel row margin and 15 pixel
   * rows.
   */
  public void setVisualPageDefault(VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Car_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  @Override
  public void initRules() {
    super.initRules();
  }

  /**
   * With no row selected, or when no UN_SHD_CAR row valid now has the selected CAR_COD, the
   * inherited delete runs unchanged. Otherwise the VALID_TO of the dependent row decides. A null
   * end date blocks the delete. An end date of tomorrow is not before now, so it also blocks. Only
   * an end date already in the past lets the delete through.
   */
  @Override
  public void del_base_actionPerformed(java.awt.event.ActionEvent e) {

    DebugOutput.print("Start Special Delete ");
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row =  null;
    int srow = getTable().getSelectedRow();
    if (srow >= 0) {
       D_UNCARTAB doc = (D_UNCARTAB) getDocument();
       Date endDate = null;
       row = (TableRow) rpage.get(srow );
       java.util.Date wde = new java.util.Date(System.currentTimeMillis());
       HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
       boolean found =verifier.contains("UN_SHD_CAR", wde,    new String[] {"CAR_COD"},
                        new Object[]{row.get(getColumnIndex("CAR_COD"))});
       if (!found) {
    	  super.del_base_actionPerformed(e);
    	  return;
       }
       if (found) {
          // Only the first matching dependent row's VALID_TO is read, and the contains check above
          // guarantees at least one match.
          endDate =(Date) verifier.find("UN_SHD_CAR", wde, "VALID_TO", "CAR_COD",
                                row.get(getColumnIndex("CAR_COD"))).next();
       }
       if (found && endDate == null) {
          KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                                        "This row has a dependency with another table");
          return;
       }
       // a dependent row still valid today blocks the delete
       if (!endDate.before(wde)) {
    	   KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                   "This row has a dependency with another table");
    	   return;
       }
       super.del_base_actionPerformed(e);
       return;
    }
    super.del_base_actionPerformed(e);
  }

  @Override
  public VP_HTE_Ext createVP_HTE_Ext() {
    return new VP_Car();
  }

  /**
   * Resolves every label key against the un.asyref message bundle.
   */
  @Override
  public String lng(String propertyKey) {
    return  IntlObj.createMessage(
       "un.asyref", propertyKey);
  }
}
