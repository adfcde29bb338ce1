package un.asyref.UNNOTTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNNOTTAB.C_UNNOTTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Table editor for national notes. The columns are defined here, and the single-row form is
 * VP_Not.
 */
public class VD_UNNOTTAB
	extends VD_HTE_Ext
	implements C_UNNOTTAB {

	private static final long serialVersionUID = 1L;

    public void defineClientEditor() {
		// The third argument is the input format. It matches the format names VP_Not gives the
		// same fields, except for free text.
		addColumnText("NOT_COD", lng("National note code"), "NotCod");
		addColumnText("NOT_DSC", lng("National note description"), "NotDsc");
		addColumnText("NOT_TXT", lng("Free text"), "X4000");
		
		// set start default and end pattern
		setStartTimePattern("dd/MM/yyyy");
		// Both ends of the validity period use the same day/month/four-digit-year pattern.
		setEndTimePattern("dd/MM/yyyy");
		
    }

    // you can customize the page background, filter, style or other things here...
    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Not_tab_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204,204,204,255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }


    // put here the rules on the doc...
    @Override
    public void initRules() {
		// Keeps the inherited rules. Without this call they are never set up.
		super.initRules();
    }
    

    // creates the custom visual page for this editor
    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        // Returns a new page on every call.
        return new VP_Not();
    }
    
    @Override
    public String lng(String p) {
        // Uses the same un.asyref message bundle as the page and the print rules.
        return IntlObj.createMessage("un.asyref", p);
    }
}
