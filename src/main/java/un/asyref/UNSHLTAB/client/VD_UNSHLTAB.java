package un.asyref.UNSHLTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSHLTAB.C_UNSHLTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * 
 * Client logic for UN_SHL reference table: Location in transit shed
 * Client editor GUI definition
 * 
 * See the @defineClientEditor method
 * See @setVisualPageDefault method
 */

public class VD_UNSHLTAB extends VD_HTE_Ext implements C_UNSHLTAB {

	/**
	 * Defines all the columns to be displayed. 
	 */
	public void defineClientEditor() {

		//Column Identifiers
		addColumnText("SHD_COD", lng("SHD_COD"), "UN17");
		// Column keys and formats match the Form fields that VP_Shl binds, so changing one means
		// changing both.
		addColumnText("SHL_COD", lng("SHL_COD"), "UN17");
		addColumnText("SHL_NAM", lng("SHL_NAM"), "X35");

		// Start and end of validity are both shown day first with a four-digit year.
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern("dd/MM/yyyy");
	}

	/**
	 * Set the default style of the visual page. Page managed by this visual
	 * delegate.
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Shl_tab_Bg.jpg"),
				3);

		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	/**
	 * Initialize the set of rules of this editor.
	 */
	@Override
	public void initRules() {

		super.initRules();

	}

	/**
	 * Creates the visual page used by this editor.
	 */
	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {

		// The editor uses VP_Shl, whose initFacets binds this table's fields and whose initRules
		// locks stored rows.
		return new VP_Shl(); // default visual page
	}

	/**
	 * Returns the localised text for the given key, used for the labels,
	 * titles and messages of this editor.
	 */
	@Override
	public String lng(String key) {
		// Labels come from the "un.asyref" bundle, the same one VP_Shl.lng reads, so label keys
		// are shared.
		return IntlObj.createMessage("un.asyref", key);
	}

}
