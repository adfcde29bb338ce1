/*
 * Sets up the client table editor for bank branches. It defines the columns, with their translated
 * headers and format codes, and the day/month/year patterns for the validity start and end dates.
 * It also styles each visual page, adds the R_DoPrint rule from the rules subpackage on event
 * 1034, and supplies VP_Bra as the form page.
 */
package un.asyref.UNBRATAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNBRATAB.C_UNBRATAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNBRATAB.client.rules.R_DoPrint;

public class VD_UNBRATAB extends VD_HTE_Ext implements C_UNBRATAB {

	public VD_UNBRATAB() {
		super();
	}
	
	
	/**
	 * The column keys are the same data element names that VP_Bra binds its form fields to, so
	 * renaming one means changing both places.
	 */
	public void defineClientEditor() {
		addColumnText("BNK_COD", lng("Bank code"),"BnkCod");
		addColumnText("BRA_COD", lng("Bank branch code"),"BnkBraCod");
		 
		addColumnText("BRA_NAM", lng("Branch name"),"X35");
		addColumnText("BRA_NAM2", lng("Branch name 2"), "X35");
		addColumnText("BRA_NAM3", lng("Branch name 3"), "X35");
		addColumnText("BRA_ADR", lng("Branch address line 1"), "X35");
		addColumnText("BRA_AD2", lng("Branch address line 2"), "X35");
		addColumnText("BRA_AD3", lng("Branch address line 3"), "X35");
		addColumnText("BRA_AD4", lng("Branch address line 4"), "X35");
		addColumnText("BRA_TEL", lng("Branch telephone number"), "N15");
		addColumnText("BRA_FAX", lng("Branch fax number"), "N15");
		addColumnText("BRA_TLX", lng("Branch telex number"), "N15");
		addColumnText("BRA_SWF", lng("Branch swift"), "X15");
	
		// Both patterns are dd/MM/yyyy, so a start date is shown as, for example, 01/02/2020.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {

		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Bra_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	@Override
	public void initRules() {
		// The inherited rules are set up first, and the print rule is then added on top of them
		// under event 1034.
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	
	@Override
	public VP_HTE_Ext createVP_HTE_Ext(){
		// The base class calls this factory to get the form page, so each call returns a new
		// VP_Bra.
		return new VP_Bra();
		
	}
	
	@Override
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}

	
}
