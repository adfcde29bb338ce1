package un.asyref.UNMUQTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNMUQTAB.C_UNMUQTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Table editor definition for measurement unit qualifiers. The column field names and types here
 * match the facets bound in VP_Muq.
 */
public class VD_UNMUQTAB extends VD_HTE_Ext implements C_UNMUQTAB {
	/**
	 * Costruttore
	 */
	public VD_UNMUQTAB() {
		super();
	}

	/**
	 * MUQ_COD uses type UN3 and MUQ_DSC uses X50, the same types VP_Muq gives these fields.
	 */
	public void defineClientEditor() {
		// And you should initialize table columns. A column is defined by
		// passing a field name, a comment and a specific field type
		addColumnText("MUQ_COD", lng("Measurement unit qualifier code"), "UN3");
		addColumnText("MUQ_DSC", lng("Measurement unit qualifier description"), "X50");

		// Facoltativo. In caso di dati che includano date, specificare il
		// pattern in cui la data viene visualizzata.
		setStartTimePattern("dd/MM/yyyy");
		// Starting and ending dates are displayed with the same day/month/year pattern.
		setEndTimePattern("dd/MM/yyyy");

	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		// Inizializzazione dell'immagine di sfondo
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Muk_tab_Bg.jpg"), 3);
		// Inizializzazione del filtro di sfondo
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		// Inizializzazione del margine intorno alle righe
		vp.setRowMargin(3);
		// Inizializzazione dell'altezza delle righe
		vp.setRowHeight(15);
	}

	@Override
	public void initRules() {
		super.initRules();
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		// Makes VP_Muq the form page of this editor.
		return new VP_Muq();
	}

	@Override
	public String lng(String property) {
		// Messages come from the un.asyref bundle, the same one VP_Muq uses.
		return IntlObj.createMessage("un.asyref", property);
	}
}
