/*
 * Sets up the table editor for pairs of transit shed and company codes. It defines two text
 * columns, day-first date patterns for the validity bounds and the row styling, and supplies the
 * VP_Shdcmp form that edits one row.
 */
package un.asyref.UNSHDCMP.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSHDCMP.C_UNSHDCMP;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSHDCMP extends VD_HTE_Ext implements C_UNSHDCMP {

	public void defineClientEditor() {

        addColumnText("SHD_COD", lng("Transit shed code"), "UN17");
        addColumnText("CMP_COD", lng("Company code"), "CmpCod");
        // Both validity bounds are shown as day, then month, then a four-digit year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
		
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Shd_cmp_Bg.jpg"),3);
        vp.setBackgroundFilter(new Color(204, 204, 204 ,255) , false);
	    vp.setRowMargin(3);
	    vp.setRowHeight(15);
    }

    @Override
	public void initRules() {
        super.initRules();
    }

    @Override
	public VP_HTE_Ext createVP_HTE_Ext(){
        // Builds a fresh page on each call, and its constructor has already applied the page
        // styling.
        return new VP_Shdcmp();
    }

     /**
     * Return i18n translation of specified key.
     */
    @Override
    public String lng( String property) {
        return IntlObj.createMessage("un.asyref",property);
    }

}
