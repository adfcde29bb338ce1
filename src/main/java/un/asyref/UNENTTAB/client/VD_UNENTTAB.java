/*
 * Sets up the client-side table editor for entity records. It declares the code and description
 * columns shown in the browser and gives start and end dates a day/month/year pattern. It also
 * styles the visual page and supplies VP_UNENTTAB as the detail form, which binds ENT_COD,
 * ENT_DSC, VALID_FROM and VALID_TO. Every heading passes through lng, so it is resolved against
 * the un.asyref message group.
 */
package un.asyref.UNENTTAB.client;

import java.awt.Color;
import java.awt.event.ActionEvent;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNENTTAB.C_UNENTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNENTTAB extends VD_HTE_Ext implements C_UNENTTAB{

	/********************************************* Definition interface *************************************************/
	public void defineClientEditor() {
		//addColumnText(<NOME COLONNA DATABASE>,"<NOME COLONNA DA VISUALIZZARE>",<PATTERN_MASK>);
		addColumnText("ENT_COD", lng("Entity code"), "X10");
		addColumnText("ENT_DSC", lng("Entity description"), "X35");

		// Inserimento date
		setStartTimePattern("dd/MM/yyyy");
		// Start and end dates share one pattern, so both show as two-digit day, two-digit month
		// and four-digit year.
		setEndTimePattern("dd/MM/yyyy");
	}
	public void setVisualPageDefault(VP_AbstractEditor vp) {	  
		// Row spacing and the grey filter match the fraud table editor; only the background image
		// differs.
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cty_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);

		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	@Override
	public void initRules() {
		super.initRules();		
	}
	/********************************************* Definition Client  *************************************************/
	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		// The editor takes its detail form from here, so the table and the form must agree on
		// column names.
		return new VP_UNENTTAB();
	}

	@Override
	public void del_base_actionPerformed(ActionEvent e) {
		// Deletion is left wholly to the inherited handler; this override adds no checks.
		super.del_base_actionPerformed(e);

	}

	/********************************************* Internazionalizzazione traduzioni  *************************************************/
	@Override
	public String lng(String s){
		return IntlObj.createMessage("un.asyref", s);
	}
}
