/*
 * Configures the indicator table editor with two text columns bound to IND_COD and IND_DSC and
 * day/month/year validity-date patterns. It also sets the editor page's background and row
 * metrics, and supplies VP_Ind as the page that edits one row.
 */
package un.asyref.UNINDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNINDTAB.C_UNINDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNINDTAB extends VD_HTE_Ext implements C_UNINDTAB
{
	private static final long serialVersionUID = 1L;

	public void defineClientEditor()
	{
		// The third argument names the field format; VP_Ind binds its code and description
		// controls with the same "IndCod" and "IndDsc" names.
		addColumnText("IND_COD", lng("Indicator code"), "IndCod");//$NON-NLS-1$
		addColumnText("IND_DSC", lng("Indicator description"), "IndDsc");//$NON-NLS-1$
		setStartTimePattern("dd/MM/yyyy");//$NON-NLS-1$
		setEndTimePattern("dd/MM/yyyy");//$NON-NLS-1$
	}

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Ind_tab_Bg.jpg"), 3);//$NON-NLS-1$
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules()
	{
		super.initRules();
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Ind();
	}

	@Override
	public String lng(String property) {
		// Resolves labels in the "un.asyref" message bundle, the same bundle VP_Ind uses, so
		// column titles and page labels share translations.
		return IntlObj.createMessage("un.asyref", property);//$NON-NLS-1$
	}

}
