package un.asyref.UNCAPTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCAPTAB.C_UNCAPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual document
 */

public class VD_UNCAPTAB extends VD_HTE_Ext implements C_UNCAPTAB
{

	/**
	 * Define the data that will be visible to the user
	 */

	public void defineClientEditor()
	{

		// Column names match the data elements bound in VP_Cap, and each format matches its text
		// facet there.
		addColumnText("CAP_COD", lng("Code"), "UN5");
		addColumnText("CAP_DSC", lng("Description"), "X50");
		addColumnText("CAP_DSC2", lng("Description 2"), "X50");
		addColumnText("CAP_DSC3", lng("Description 3"), "X50");
		// Stored values stay "0" and "1"; only the labels shown are translated.
		addColumnChoice("CAP_LIC", lng("CAP license flag"), new String[] {"0", "1"}, new String[] {lng("No"), lng("Yes")});

		// Both validity columns use the same day-first pattern.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		// Set the visual page background and frame type
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cap_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204,204,204,255) ,false);

		// Set the editable table characteristics
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules()
	{
		super.initRules();
	}

	/**
	 * Integrate visual Page
	 */
	
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		// The table editor uses VP_Cap as its form page.
		return new VP_Cap();
	}
	
	/**
	 * Manage i18n
	 */
	
	public String lng(String property){
		return IntlObj.createMessage("un.asyref",  property);		
	}
}
