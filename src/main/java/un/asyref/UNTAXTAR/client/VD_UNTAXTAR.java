/*
 * Configures the table editor for taxation list and commodity code rows. It declares two text
 * columns, LST_COD and HSC_COD, and day/month/year patterns for start and end times. It sets the
 * background and row spacing of the editor page, and supplies a VP_Taxtar as its detail page.
 */
package un.asyref.UNTAXTAR.client;

import so.swing.IconResourcer;

import un.asyref.UNTAXTAR.C_UNTAXTAR;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Reference database - Taxation lists and commodity codes.<br>
 *
 */

public class VD_UNTAXTAR
  extends VD_HTE_Ext
  implements C_UNTAXTAR
{ /***************************************************************/
  // Constructors
  /***************************************************************/
  /** Constructor.
   */
  public VD_UNTAXTAR() {
    super();
  }

	/**
	 * Factory hook: each call returns a fresh VP_Taxtar, so the detail page's controls and lock
	 * rule come from that class.
	 */
	public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Taxtar(); }

  public void setVisualPageDefault(so.kernel.tableseditor.client.VP_AbstractEditor vp) {
    // The grey colour filter is applied over the background image; rows get a margin of 3 and a
    // height of 15.
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tax_tar_Bg.jpg"), 3);
    vp.setBackgroundFilter(new java.awt.Color(204,204,204),false);
  vp.setRowMargin(3);
  vp.setRowHeight(15);
  }

  public void defineClientEditor() {
    addColumnText("LST_COD",lng("Taxation list code"),"UN17");
    addColumnText("HSC_COD",lng("Commodity code"),"UN11");
	// Both validity bounds use the same dd/MM/yyyy pattern, so 05/03/2024 is read as 5 March, not
	// 3 May.
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
  }

  public void initRules() {
    super.initRules();

  }

  /** Returns the internationalized message.
   * @param property message to be i18n
   * @return i18n message
   */
  public String lng(String property) {
    // Column captions are resolved from the "un.asyref" message bundle, the same one the detail
    // page uses.
    return so.i18n.IntlObj.createMessage("un.asyref",property);
  }
}
