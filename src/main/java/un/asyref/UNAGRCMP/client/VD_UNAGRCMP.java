/*
 * Sets up the table editor for agreement-company records: two text columns with localized headers
 * and formats, day-first date patterns, the page background and row sizing, and VP_Agrcmp as the
 * page used to edit a record. Every label passes through lng, which looks the text up in the
 * un.asyref message bundle.
 */
package un.asyref.UNAGRCMP.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNAGRCMP.C_UNAGRCMP;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNAGRCMP
	extends VD_HTE_Ext
	implements C_UNAGRCMP
{

	//Define Column
	//=========================================================================
	public void defineClientEditor()
	{
		// Header texts are passed through lng so each column shows the localized label, while the
		// third argument names the column's format.
		addColumnText("AGR_COD", lng("Agreements-Company code"), "UN17");
		addColumnText("CMP_COD", lng("Company code"), "CmpCod");
		// Start and end times share one pattern, so both dates are read and shown day first, then
		// month, then four-digit year.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");

	}


	//Visual format da templates
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{

		vp.setBackgroundImage(
			IconResourcer.getIcon("img/backgrounds/ref_AgrCmp_tab_Bg.jpg"),
			3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);

	}
	//Initialize Rules
	//=========================================================================
	public void initRules()
	{
		super.initRules();

	}

	//=========================================================================
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		// The editor gets its form page from this factory, so the field layout and the locking
		// rule come from VP_Agrcmp.
		return new VP_Agrcmp();
	}

	//=========================================================================
	public String lng(String str)
	{
		return IntlObj.createMessage("un.asyref", str);
	}

}
