package un.asyref.UNHS5TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHS5TAB.C_UNHS5TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Table editor for 5-digit sub-headings. Rows are edited on the VP_Hs5 page that createVP_HTE_Ext
 * returns.
 */
public class VD_UNHS5TAB extends VD_HTE_Ext implements C_UNHS5TAB
{
	//Constructor
	public VD_UNHS5TAB()
	{
	}

	//Define managed columns' format
	public void defineClientEditor()
	{
		// Format UN5 must stay in line with the HS5_COD facet on VP_Hs5, which splits the code
		// after its fourth character.
		addColumnText(		"HS5_COD",	lng("Sub-heading code"),	"UN5");
		addColumnText(		"HS5_DSC",	lng("Sub-heading description"),	"X88");
		addColumnText(		"HS4_COD",	lng("Heading code"),			"UN4");


		// Validity dates are shown and entered day first.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	//Default look of the visual page
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hs5_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204,204,204), false);

		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	//Called to init rules
	public void initRules()
	{
		super.initRules();
	}

	//Return the HTEEditor style VisualPage
	public VP_HTE_Ext createVP_HTE_Ext()		{ return new VP_Hs5();          }

	//to translate text in current container
	public String lng(String property)			{ return IntlObj.createMessage("un.asyref", property); }
}
