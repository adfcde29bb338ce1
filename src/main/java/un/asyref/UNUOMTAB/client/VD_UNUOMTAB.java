/*
 * Configures the client table editor for statistical units. defineClientEditor declares four text
 * columns and dd/MM/yyyy patterns for the validity start and end. setVisualPageDefault styles the
 * table page, and createVP_HTE_Ext supplies the VP_Uom form page that edits a single row.
 */
package un.asyref.UNUOMTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNUOMTAB.C_UNUOMTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNUOMTAB extends VD_HTE_Ext implements C_UNUOMTAB {

	/**
	 * Defines the columns shown in the table editor and the date patterns.
	 */
	public void defineClientEditor() {

		// Each column pairs a data element name with a localized caption and a format string.
		// UOM_COD and the three descriptions use the same format strings that VP_Uom gives their
		// facets, so the table and the form treat them alike.
		addColumnText 	("UOM_COD",  lng("Statistical unit code"),	"UN3");
		addColumnText 	("UOM_DSC",  lng("Statistical unit description"),	"X50");
		addColumnText 	("UOM_DSC2",  lng("Statistical unit description 2"), "X50");
		addColumnText 	("UOM_DSC3",  lng("Statistical unit description 3"), "X50");
		// stay with dd/MM/yyyy
		setStartTimePattern		("dd/MM/yyyy");
		setEndTimePattern		("dd/MM/yyyy");
			
	} // defineClientEditor


	public void setVisualPageDefault (VP_AbstractEditor vp) {
		// set default background image
		vp.setBackgroundImage (
				IconResourcer.getIcon("img/backgrounds/ref_Uom_tab_Bg.jpg"),
				3);
		vp.setBackgroundFilter (new Color (204, 204, 204, 255), false );
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}  // setVisualPageDefault

	/**
	 * 
	 * @see VD_HTE_Ext#initRules()
	 */
	@Override
	public void initRules() {

		super.initRules();

	} // initRules

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {

		// A new page is built on every call, and its constructor already applies the page styling.
		return new VP_Uom();
		
	}

	@Override
	public String lng (String property)
	{
		// Captions for the columns above come through here, keyed by "un.asyref". VP_Uom keeps its
		// own private static copy with the same key.
		return IntlObj.createMessage("un.asyref", property);
	}


} // VD_UNUOMTAB
