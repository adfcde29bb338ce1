/*
 * Configures the keyword-to-HS-code table editor with two text columns bound to KWD_COD and
 * HS6_COD and day/month/year validity-date patterns. It also sets the editor page's background and
 * row metrics, and supplies VP_Kwdhs6 as the page that edits one row.
 */
package un.asyref.UNKWDHS6.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNKWDHS6.C_UNKWDHS6;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNKWDHS6 extends VD_HTE_Ext implements C_UNKWDHS6
{
	public void defineClientEditor()
	{
		// "UN30" and "UN6" are format names; VP_Kwdhs6 binds the HS code field with the same
		// "UN6".
		addColumnText(	"KWD_COD", 
				lng("Keyword code"), 
				"UN30"); //$NON-NLS-1$

		addColumnText(	"HS6_COD", lng("HS Code"), "UN6"); //$NON-NLS-1$
		setStartTimePattern("dd/MM/yyyy");//$NON-NLS-1$
		setEndTimePattern("dd/MM/yyyy");//$NON-NLS-1$

	}

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Kwd_hs6_Bg.jpg"), 3);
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
		return new VP_Kwdhs6();
	}

	@Override
	public String lng(String property) {
		// Labels come from the shared "un.asyref" bundle, as in VP_Kwdhs6.lng.
		return IntlObj.createMessage("un.asyref", property);
	}

}
