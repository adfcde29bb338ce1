/*
 * Client visual definition for the basic nature of transaction table. It styles the page, declares
 * a code column and three description columns with validity date patterns, and supplies VP_Tr1 as
 * its visual page.
 */
package un.asyref.UNTR1TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTR1TAB.C_UNTR1TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/** Client Visual Definition (VD) for un.asyref UNTR1TAB */
public class VD_UNTR1TAB extends VD_HTE_Ext implements C_UNTR1TAB {

  /** Sets default visual page values */
  public void setVisualPageDefault(VP_AbstractEditor vp) {
		
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tr1_tab_Bg.jpg"),3);
    vp.setBackgroundFilter(new Color(204,204,204,255),false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }
  
  /** Defines editor */
  public void defineClientEditor() {
	 
	    // Each column pairs a data field with a translated header and a format: UN1 for the code
	    // and X35 for each description.
	    addColumnText("TR1_COD",lng("Basic nature of transaction code"), "UN1");
	    addColumnText("TR1_DSC",lng("Basic nature of transaction description"), "X35");
	    addColumnText("TR1_DSC2",lng("Basic nature of transaction description 2"), "X35");
	    addColumnText("TR1_DSC3",lng("Basic nature of transaction description 3"), "X35");
	    
	    // Start and end validity dates are both shown as day/month/year with a four-digit year.
	    setStartTimePattern("dd/MM/yyyy");
	    setEndTimePattern("dd/MM/yyyy");
	  }

  @Override
  public void initRules() {
    super.initRules();
  }

  /** Creates and returns client visual page */
  @Override
  public VP_HTE_Ext createVP_HTE_Ext() {
    return new VP_Tr1();
  }

  @Override
  public String lng(String s) {
    return IntlObj.createMessage("un.asyref",s);
  }
}
