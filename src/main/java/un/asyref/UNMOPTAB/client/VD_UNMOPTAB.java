/*
 * Describes the client-side means-of-payment table editor: its table columns with headings and
 * formats, the pattern for the validity start and end dates, the background and row sizing of the
 * visual page, and VP_Mop as the form page for one row. Headings are localized through lng against
 * the un.asyref resources.
 */
package un.asyref.UNMOPTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNMOPTAB.C_UNMOPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNMOPTAB extends VD_HTE_Ext implements C_UNMOPTAB { 	   
	/**
	 * Define table columns (client table model)
	 */
	public void defineClientEditor() {
		// MOP_COD and MOP_VAL keep the formats UN2 and NMU that the form page also uses, while
		// MOP_DSC is X70 here but X72*2*35 on the form.
		addColumnText("MOP_COD", lng("Means of payment code"), "UN2");
		addColumnText("MOP_DSC", lng("Means of payment description"), "X70");
		addColumnText("MOP_NUM", lng("Means of payment - reference"), "UN1");
		addColumnText("MOP_BNK", lng("Means of payment - bank"), "UN1");
		addColumnNumeric("MOP_VAL", lng("Maximum amount"), "NMU");
		
		// Both validity bounds use the day/month/four-digit-year pattern.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	/**
	 * Set visual defaults for the visual page
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Mop_tab_Bg.jpg"), 3);
		// The filter is an opaque mid gray of 204, 204, 204.
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);	
			     
		// Rows are 15 pixels high with a 3-pixel margin.
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules() {
		// Adds no rules of its own beyond those of the base editor.
		super.initRules();
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Mop();
	}
    /**
     * Shortcut for IntlObj.createMessage("un.asyref", property)
     */
    @Override
    public String lng (String property) {
        return IntlObj.createMessage("un.asyref", property);
    }	
}
