package un.asyref.UNTARCOL.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTARCOL.C_UNTARCOL;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * @assoc	<{VP_Tarcol}>	
 * Client logic for UN_TARCOL reference table: Additional tariff columns
 * Client editor GUI definition
 * 
 */

public class VD_UNTARCOL extends VD_HTE_Ext implements C_UNTARCOL {
	
	/**
	 * Set the default style of the visual page.
	 * Page managed by this visual delegate.
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp) { 

		// Same grey filter, row margin and row height as the other reference table editors in this
		// module.
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tar_col_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204,204,204,255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void defineClientEditor() {
		//Column Identifiers 
		addColumnText("COL_NUM", lng("Additional column number"), "UN2");
		addColumnText("HSC_COD", lng("Commodity code"), "UN11");
		addColumnText("TAR_TXX", lng("Tax rate"), "UN9");


		// Start and end of validity are both shown day first with a four-digit year.
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern  ("dd/MM/yyyy");
	}

	@Override
	public void initRules() {

		super.initRules();		
		
	}


	@Override
	public VP_HTE_Ext createVP_HTE_Ext() { 
		// The editor uses VP_Tarcol, whose initFacets binds this table's fields and whose
		// initRules locks stored rows.
		return new VP_Tarcol();	// default visual page
	}
	
		
	
	/**
	 * Returns the localised text for the given key, used for the labels,
	 * titles and messages of this editor.
	 */
	@Override
	public String lng(String key) {

		// Labels come from the "un.asyref" bundle, the same one VP_Tarcol.lng reads.
		return IntlObj.createMessage("un.asyref", key);
	}
	
}
