package un.asyref.UNPKGTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNPKGTAB.C_UNPKGTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNPKGTAB extends VD_HTE_Ext implements C_UNPKGTAB{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Override this to fill the table with information about Columns to display
	 */
	public void defineClientEditor()
	{
		// Column names and format names match the data elements and formats that VP_Pkg binds.
		// This keeps grid and form checks alike.
		addColumnText("PKG_COD",lng("Packaging code"),"PkgCod");
		addColumnText("PKG_DSC",lng("Packaging description"),"PkgDsc");
		addColumnText("PKG_DSC2",lng("Packaging description 2"),"X35");
		addColumnText("PKG_DSC3",lng("Packaging description 3"),"X35");
		// Stored values 0 and 1 show as localized No and Yes. Both arrays must stay in the same
		// order.
		addColumnChoice("PKG_BLK",lng("Bulk"),new String[]{"0","1"}, new String []{lng("No"),lng("Yes")});
		//set data format
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern  ("dd/MM/yyyy");
	}
	
	
	/**
	 * Sets the general properties of page
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		// 3 = flow background layout
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Pkg_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204,255),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	
	/**
	 * Initialize the rules of the frontend. This method calls the
	 * superclass method to initialize default frontend rules.
	 */
	@Override
	public void initRules()
	{
		super.initRules();
	}
	
	
	/**
	 * Creates the visual page of this editor, which
	 * class extends from VP_HTE_Ext.
	 */
	@Override
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		// The form page edits the same PKG_* columns as this grid.
		return new VP_Pkg();
	}
	
	
	/**
	 * @param property message key
	 * @return localized string
	 */
	@Override
	public String lng(String property)
	{
		return IntlObj.createMessage("un.asyref",property);
	}
	
}
