/*
 * Editor view for the transit shed and carrier table: it declares text columns for the shed and
 * carrier codes, dd/MM/yyyy patterns for start and end times, a background image and row sizing
 * for the default page, and VP_Shdcar as the page created for the editor. Its lng resolves
 * messages from the un.asyref bundle.
 */
package un.asyref.UNSHDCAR.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSHDCAR.C_UNSHDCAR;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSHDCAR extends VD_HTE_Ext implements C_UNSHDCAR
{
	public void defineClientEditor()
	{
		addColumnText("SHD_COD", lng("Transit shed code"), "UN17");
		addColumnText("CAR_COD", lng("Carrier code"), "CarCod");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");	
	}

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Shd_car_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules()
	{
		// Adds no rules beyond the parent's.
		super.initRules();
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		return new VP_Shdcar();
	}
	
	/**
	 * Returns the localized message for the given key dev.
	 * 
	 * @param dev
	 *            String
	 * @return String
	 */
	@Override
	public String lng(String dev)
	{
		return IntlObj.createMessage("un.asyref", dev);
	}

}
