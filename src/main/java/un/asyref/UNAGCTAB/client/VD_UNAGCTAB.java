/*
 * Client-side table editor definition for carrier agents. It declares the grid columns with
 * localized headers and format codes, and sets the date patterns for the validity period. It also
 * styles the visual page and supplies VP_Agc as the page used to edit one record.
 */
package un.asyref.UNAGCTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNAGCTAB.C_UNAGCTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNAGCTAB extends VD_HTE_Ext implements C_UNAGCTAB {

    public VD_UNAGCTAB() {
        super();
    }

    public void defineClientEditor() {
        addColumnText("CAR_COD", lng("Carrier agent code"), "UN17");
        addColumnText("AGC_NAM", lng("Carrier's name"), "X35");
        addColumnText("AGC_ADR", lng("Carrier address line 1"), "X35");
        addColumnText("AGC_AD2", lng("Carrier address line 2"), "X35");
        addColumnText("AGC_AD3", lng("Carrier address line 3"), "X35");
        addColumnText("AGC_AD4", lng("Carrier address line 4"), "X35");
        addColumnText("AGC_TEL", lng("Carrier telephone number"), "N15");
        addColumnText("AGC_FAX", lng("Carrier fax number"), "N15");

        // Start and end dates are shown as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Agc_tab_Bg.jpg"),3);
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    @Override
    public void initRules() {
        super.initRules();
    }

    /**
     * The editor page comes from this factory, so each call yields a new VP_Agc.
     */
    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Agc();
    }

    @Override
    public String lng(String property) {
        final String bundle = "un.asyref";
        return IntlObj.createMessage(bundle, property);
    }
}
