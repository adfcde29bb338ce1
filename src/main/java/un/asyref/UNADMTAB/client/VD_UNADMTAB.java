/*
 * Defines the eleven table-editor columns of the administrations table, their date patterns and
 * the styling of its visual pages, and supplies VP_Adm as the record form. All captions go through
 * the un.asyref bundle.
 */
package un.asyref.UNADMTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNADMTAB.C_UNADMTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNADMTAB extends VD_HTE_Ext implements C_UNADMTAB{

  public VD_UNADMTAB() {
  }

  public void defineClientEditor() {
    // Each column key and format code matches the facet VP_Adm binds to the same Form element,
    // such as ADM_COD with UN5, the names and addresses with X35, and phone and fax with N15.
    // ADM_CUO_COD is the exception: the form binds it through a historize facet with CUO_COD 100
    // instead.
    addColumnText("ADM_COD", lng("Code")          , "UN5");
    addColumnText("ADM_CUO_COD", lng("Office")    , "UN5");
    addColumnText("ADM_NAM", lng("Adm. Name")     , "X35");
    addColumnText("ADM_NAM2", lng("Adm. Name 2")  , "X35");
    addColumnText("ADM_NAM3", lng("Adm. Name 3")  , "X35");
    addColumnText("ADM_ADR", lng("Adm. Address")  , "X35");
    addColumnText("ADM_AD2", lng("Adm. Address 2"), "X35");
    addColumnText("ADM_AD3", lng("Adm. Address 3"), "X35");
    addColumnText("ADM_AD4", lng("Adm. Address 4"), "X35");
    addColumnText("ADM_TEL", lng("Tel. Number")   , "N15");
    addColumnText("ADM_FAX", lng("Fax Number")    , "N15");

    // Start and end times are shown as day/month/four-digit year.
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");

  }

  public void setVisualPageDefault(VP_AbstractEditor vp){
    vp.setBackgroundImage(IconResourcer.getIcon("img/background/ref_Adm_tab_Bg.jpg") ,3 );
    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  @Override
  public void initRules() {
    super.initRules();
  }

  @Override
  public VP_HTE_Ext createVP_HTE_Ext() {return new VP_Adm();}

  @Override
  public String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }
}
