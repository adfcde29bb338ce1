/*
 * Configures the table editor for headings. It declares four text columns with translated titles
 * and format codes, sets the start and end time patterns, styles the default visual page, and
 * supplies VP_Hs4 as the form page for a row.
 */
package un.asyref.UNHS4TAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNHS4TAB.C_UNHS4TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNHS4TAB extends VD_HTE_Ext implements C_UNHS4TAB
{
	public VD_UNHS4TAB()
	{
	}

	//Define managed columns' format
	public void defineClientEditor()
	{
		addColumnText(		"HS4_COD",					lng("Heading code"), 	"UN4");
		addColumnText(	    "HS4_DSC",	  				lng("Heading description"),	"X88");
		addColumnText(	    "HS2_COD",		  			lng("Chapter code"),	"UN2");
		addColumnText(	    "HS3_COD",		  			lng("Sub-chapter code"),"UN4");
		
		// Start and end times share one day/month/year pattern, so both validity ends are shown
		// the same way.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	//Default look of the visual page
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{	
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Hs4_tab_Bg.jpg"), 3);
		// The grey filter is laid over the background image set just above.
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
	public VP_HTE_Ext createVP_HTE_Ext()					{ return new VP_Hs4();          }

	//to translate text in current container
	public String lng(String property) 						{ return IntlObj.createMessage("un.asyref", property); }
}
