/*
 * Configures the table editor for the transaction (OUT) reference table. defineClientEditor
 * declares the grid columns and date patterns, and setVisualPageDefault styles the editor page.
 * initRules attaches the print rule, and createVP_HTE_Ext supplies VP_Ato as the single-row form.
 */
package un.asyref.UNATOTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNATOTAB.C_UNATOTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNATOTAB.client.rules.R_DoPrint;

/**
 * Visual definition of the transaction code (OUT) editor
 *
 */
public class VD_UNATOTAB extends VD_HTE_Ext implements C_UNATOTAB
{

	public VD_UNATOTAB() {
    }

    public void defineClientEditor() {
        addColumnText("ATO_COD"        , lng("Transaction code"), "UN3");
        addColumnText("ATO_SDC"        , lng("Short description"), "X17");
        addColumnText("ATO_LDC"        , lng("Long description"), "X35");
        addColumnText("TAX_COD"        , lng("Tax code"), "UN3");
        addColumnText("BUD_COD"        , lng("Budget code"), "UN17");
        addColumnText("BUD_LIN"        , lng("Budgetary line"), "X17");

        // The stored values 0, 1 and 2 map by position to the translated labels, so both arrays
        // must keep the same length and order.
        addColumnChoice("ATO_FRM", lng("Format flag"), new String[]{"0","1","2"}, new String[]{lng("Free text"),lng("Declaration"),lng("Receipt")});

        // Both validity dates are shown day/month/year with a four-digit year.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }
    

    public void setVisualPageDefault(VP_AbstractEditor vp){
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Ato_Tab_Bg.jpg"),3);
        vp.setBackgroundFilter(new Color(204,204,204,255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }
    

    @Override
    public void initRules() {
        // The inherited rules are registered first; this package's R_DoPrint is then added on the
        // document under event code 1034.
        super.initRules();
        get_D_HTE().addRule(new R_DoPrint(), 1034);
    }

    /**
     * Factory method 
     */
    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Ato();
    }

    @Override
    public String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }

}
