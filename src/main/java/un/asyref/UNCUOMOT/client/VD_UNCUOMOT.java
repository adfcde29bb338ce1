/*
 * Configures the editor for rows that pair a customs office code with a mode of transport code,
 * each row carrying a validity interval entered as day/month/year. defineClientEditor declares the
 * two columns and the date patterns, setVisualPageDefault styles the table page, and
 * createVP_HTE_Ext supplies VP_Cuomot as the form page; initRules adds nothing beyond the
 * inherited rules.
 */
package un.asyref.UNCUOMOT.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCUOMOT.C_UNCUOMOT;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNCUOMOT extends VD_HTE_Ext implements C_UNCUOMOT {

	private static final long serialVersionUID = 1L;

	/**
	 * <p>Explication: Configuration du VD (options, description des
	 * colonnes,..etc)</p>
	 */
	public void defineClientEditor() {
		addColumnText("CUO_COD", lng("Customs office code"), "CuoCod"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("MOT_COD", lng("Mode of transport code"), "MotCod"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		//template des dates
		setStartTimePattern("dd/MM/yyyy");
		// Both bounds of the validity interval use the same pattern, so start and end dates are
		// read and shown alike.
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cuo_mot_Bg.jpg"), 3); //$NON-NLS-1$
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules() {
		super.initRules();
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		// A new page is built on each call, and its constructor already lays itself out and
		// applies the translated labels.
		return new VP_Cuomot();
	}

	@Override
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
	
}
