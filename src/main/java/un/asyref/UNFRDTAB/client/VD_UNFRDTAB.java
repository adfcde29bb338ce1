/*
 * Sets up the client table editor for fraud/selectivity records. The browser shows FRD_COD with
 * mask UN5 and FRD_DSC with mask X35. The visual page gets its background image, grey filter and
 * row sizing, and VP_Frd is supplied as the detail form. Headings are resolved through lng against
 * the un.asyref message group.
 */
package un.asyref.UNFRDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNFRDTAB.C_UNFRDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNFRDTAB extends VD_HTE_Ext implements C_UNFRDTAB{

	/********************************************* Definition interface *************************************************/
	public void defineClientEditor() {
		//addColumnText(<NOME COLONNA DATABASE>,"<NOME COLONNA DA VISUALIZZARE>",<PATTERN_MASK>);
		  //inserire qui attributi visibili sul browser
		  addColumnText("FRD_COD",lng("Fraud code"),"UN5");
		  // Unlike the entity editor, no start or end date patterns are set here.
		  addColumnText("FRD_DSC",lng("Fraud description"),"X35");
     
	 }

	  
	  
	  
	  public void setVisualPageDefault(VP_AbstractEditor vp) {	  
		  vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Frd_tab_Bg.jpg"), 3);
		    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);

		    vp.setRowMargin(3);
		    vp.setRowHeight(15);
	  }
/*********************************************   rules   *************************************************/
	  @Override
	  public void initRules() {
super.initRules();
}
	  
	    
	  @Override
	  public VP_HTE_Ext createVP_HTE_Ext() {
		// VP_Frd locks the code field whenever the row's original code is non-empty.
		return new VP_Frd();
	  }
	  
	  /********************************************* Internazionalizzazione traduzioni  *************************************************/
	  @Override
	  public String lng(String s){
		 return IntlObj.createMessage("un.asyref", s);
	  }	  
}
