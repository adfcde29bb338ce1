/*
 * Configures the client table editor for valuation methods. defineClientEditor declares a code and
 * a description column with dd/MM/yyyy start and end patterns, setVisualPageDefault styles the
 * table page, and createVP_HTE_Ext returns the VP_Vam form page for editing a single row.
 */
package un.asyref.UNVAMTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNVAMTAB.C_UNVAMTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNVAMTAB extends VD_HTE_Ext implements C_UNVAMTAB {

	/**
	 * Defines the columns shown in the table editor and the date patterns.
	 */
	public void defineClientEditor() {

		// The format strings here match those used for the VAM_COD and VAM_DSC facets in VP_Vam,
		// so table and form treat the values alike.
		addColumnText 	("VAM_COD",  lng("Code"),	"UN1");
		addColumnText 	("VAM_DSC",  lng("Description"),	"X35");

		// stay with dd/MM/yyyy
		setStartTimePattern		("dd/MM/yyyy");
		setEndTimePattern		("dd/MM/yyyy");
				
	} // defineClientEditor

	public void setVisualPageDefault (VP_AbstractEditor vp) {
		// set default background image
		vp.setBackgroundImage (
				IconResourcer.getIcon("img/backgrounds/ref_Vam_tab_Bg.jpg"),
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

		// A fresh VP_Vam is built on each call, and its constructor applies the page styling.
		return new VP_Vam();
		
	}
	
	@Override
	public String lng (String property)
	{
		// Column captions resolve through this override, using the "un.asyref" key also used by
		// VP_Vam's private lng.
		return IntlObj.createMessage("un.asyref", property);
	}

} // VD_UNVAMTAB
