/*
 * Configures the table editor for TIR member country rows. It declares a country code column using
 * the CtyCod format and a country name column using X35, with day/month/year validity patterns. It
 * styles the editor page and supplies a VP_Tircty as the detail page.
 */
package un.asyref.UNTIRCTY.client;

import so.swing.IconResourcer;

import un.asyref.UNTIRCTY.C_UNTIRCTY;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Reference database - TIR member countries.<br>
 * 
 */

public class VD_UNTIRCTY
  extends VD_HTE_Ext
  implements C_UNTIRCTY
{ /***************************************************************/
  // Constructors
  /***************************************************************/
  /** Constructor.
   */
  public VD_UNTIRCTY() {
    super();
  }

	/**
	 * Each call builds a new VP_Tircty, so the detail controls, their bindings and the code lock
	 * come from that class.
	 */
	public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Tircty(); }

  public void defineClientEditor() {

    addColumnText("CTY_COD",lng("TIR member country code"),"CtyCod");
	 // The name column is declared with the X35 format, while the code column uses CtyCod; the
	 // formats are passed through as written.
	 addColumnText("CTY_DSC",lng("TIR member country name"),"X35");
	setStartTimePattern("dd/MM/yyyy");
	// Start and end use the same dd/MM/yyyy pattern, so 01/02/2024 reads as 1 February.
	setEndTimePattern("dd/MM/yyyy");
  }
   public void setVisualPageDefault(so.kernel.tableseditor.client.VP_AbstractEditor vp) {
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tir_cty_Bg.jpg"), 3);
    // The grey filter is laid over the background image; rows use a margin of 3 and a height of
    // 15.
    vp.setBackgroundFilter(new java.awt.Color(204,204,204),false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }
  public void initRules() {
    super.initRules();

  }

  /** Returns the internationalized message.
   * @param property message to be i18n
   * @return i18n message
   */
  public String lng(String property) {
    // Captions come from the "un.asyref" bundle shared with the detail page.
    return so.i18n.IntlObj.createMessage("un.asyref",property);
  }
}
