/*
 * Sets up the client editor for rows that link a taxation list to a company. It styles the page,
 * defines the LST_COD and CMP_COD text columns with dd/MM/yyyy start and end patterns, and
 * supplies VP_Tax as the form page. initRules only delegates to the base class.
 */
package un.asyref.UNTAXCMP.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTAXCMP.C_UNTAXCMP;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTAXCMP extends VD_HTE_Ext implements C_UNTAXCMP {

    public void setVisualPageDefault(VP_AbstractEditor visualPage) {
        visualPage.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tax_cmp_Bg.jpg"), 3);
        visualPage.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        visualPage.setRowMargin(3);
        visualPage.setRowHeight(15);
    }

    /**
     * This method is used to define the columns of the editor.
     */
    public void defineClientEditor() {

        addColumnText("LST_COD", lng("Taxation list code"), "UN17");
        addColumnText("CMP_COD", lng("Company code"), "CmpCod");
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    public void initRules() {
        // No rules are added here, so this editor gets exactly the rules of VD_HTE_Ext.
        super.initRules();
    }

    /* (non-Javadoc)
     * @see un.asyref.ext.client.VD_HTE_Ext#createVP_HTE_Ext()
     */
    public VP_HTE_Ext createVP_HTE_Ext() {
        // Each call builds a fresh VP_Tax, whose constructor lays out and styles its own controls.
        return new VP_Tax();
    }
    public String lng(String property) {
        return IntlObj.createMessage("un.asyref",property);
    }
}
