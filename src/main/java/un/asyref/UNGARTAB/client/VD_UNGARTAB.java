/*
 * Sets up the grid editor for guarantees. It has a code column and a description column, start and
 * end times read as dates, a background for its page with fixed row spacing, and labels looked up
 * under "un.asyref".
 */
package un.asyref.UNGARTAB.client;

import java.awt.Color;

import so.hte.client.VD_HTE;
import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNGARTAB.C_UNGARTAB;

/**
 * Grid editor of the guarantees: a code and a description column, no form page.
 */
public class VD_UNGARTAB extends VD_HTE implements C_UNGARTAB {

	public void defineClientEditor() {
		addColumnText("GAR_COD", lng("Code"), "UN17");
		addColumnText("GAR_DSC", lng("Description"), "X35");
		// Start and end times are written day first, then month, then four-digit year.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/Background.jpg"),3);
		vp.setBackgroundFilter(new Color(0xCCCCCC),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	/**
	 * Overridden so that column labels come from the "un.asyref" messages.
	 */
	@Override
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
