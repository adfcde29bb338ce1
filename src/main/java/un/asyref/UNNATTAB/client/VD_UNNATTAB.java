package un.asyref.UNNATTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNNATTAB.C_UNNATTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Table editor definition for B/L nature notes. The column field names and types here match the
 * facets bound in VP_Nat.
 */
public class VD_UNNATTAB extends VD_HTE_Ext implements C_UNNATTAB {
	private static final long serialVersionUID = 1L;

	/**
	 * Costruttore
	 */
	public VD_UNNATTAB() {
		super();
	}

	/**
	 * NAT_COD uses type NatCod and NAT_DSC uses NatDsc, the same types VP_Nat gives its code and
	 * description fields.
	 */
	public void defineClientEditor() {
		// And you should initialize table columns. A column is defined by
		// passing a field name, a comment and a specific field type
		addColumnText("NAT_COD", lng("National note code"), "NatCod");
		addColumnText("NAT_DSC", lng("National note description"), "NatDsc");

		// Facoltativo. In caso di dati che includano date, specificare il
		// pattern in cui la data viene visualizzata.
		setStartTimePattern("dd/MM/yyyy");
		// Starting and ending dates are displayed with the same day/month/year pattern.
		setEndTimePattern("dd/MM/yyyy");

	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		// Inizializzazione dell'immagine di sfondo
		vp.setBackgroundImage(IconResourcer.getIcon("img/background/ref_Nat_tab_Bg.jpg"), 3);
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
		// Makes VP_Nat the form page of this editor.
		return new VP_Nat();
	}

	@Override
	public String lng(String property) {
		// Messages come from the un.asyref bundle, the same one VP_Nat uses.
		return IntlObj.createMessage("un.asyref", property);
	}
}
