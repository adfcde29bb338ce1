/*
 * Configures the client table editor for commodity categories. It sets up one category-name text
 * column, shows start and end of validity as day/month/year, styles the editor page's background
 * and row size, and supplies a VP_Cat detail page.
 */
package un.asyref.UNCATTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCATTAB.C_UNCATTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCATTAB extends VD_HTE_Ext implements C_UNCATTAB
{
	public void defineClientEditor()
	{
		addColumnText("CAT_NAM",lng("Commodity Category"),"X50" );
		
		// Both ends of the validity interval use the same day/month/year pattern, so the start and
		// end columns display alike.
		setStartTimePattern( "dd/MM/yyyy" );
		setEndTimePattern( "dd/MM/yyyy" );				                                 
	}


	public void setVisualPageDefault( VP_AbstractEditor vp )
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Uom_tab_Bg.jpg"), 3 );
		vp.setBackgroundFilter( new Color(204,204,204,255), false );
		vp.setRowMargin( 3 );
		vp.setRowHeight( 15 );
	}
	

	public void initRules()
	{
		super.initRules();
	}
	
	public VP_HTE_Ext createVP_HTE_Ext()
	{ 
		return new VP_Cat();
	}
	
	public String lng(String property)
	{
		// Each label text is used as the key into the un.asyref message set.
		return IntlObj.createMessage("un.asyref", property);
	}

}
