/*
 * Sets up the client editor for the CP4/CP3 codes table. It declares three text columns and the
 * dd/MM/yyyy patterns for start and end times, and marks CP3_DSC as a column to ignore. It also
 * styles the visual page, adds the print rule on event 1034 after the inherited rules, and
 * supplies VP_Cp4cp3 as the form page.
 */
package un.asyref.UNCP4CP3.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNCP4CP3.C_UNCP4CP3;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCP4CP3.client.rules.R_DoPrint;

/** Visual document for editing CP4/CP3 codes table
 *
 * */
public class VD_UNCP4CP3 extends VD_HTE_Ext implements C_UNCP4CP3 {
    
    public VD_UNCP4CP3() {
    }
    
    public void defineClientEditor() {
        addColumnText("CP4_COD", lng("Customs/Fiscal procedure code"), "UN4");
        addColumnText("CP3_COD", lng("Additional code"), "UN3");
        addColumnText("CP3_DSC", lng("Description"), "X35");
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
        // Only the description column is listed; both code columns stay outside the ignore list.
        String[] colToIgnore = {"CP3_DSC"};
        setColToIgnore(colToIgnore);
    }
    
    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cp4_cp3_Bg.jpg"), 3);
        vp.setBackgroundFilter(new Color(204,204,204,255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
        
    }
    @Override
    public void initRules() {
        // Calling super first keeps the inherited rules, and the print rule is added alongside
        // them on the same D_HTE.
        super.initRules();
        get_D_HTE().addRule(new R_DoPrint(), 1034);
        
    }
    
    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Cp4cp3();
    }
    
    /**
     * Uses the same "un.asyref" bundle as the rules and the form page, so all labels come from one
     * message set.
     */
    @Override
    public String lng(String pattern) {
        return IntlObj.createMessage("un.asyref", pattern);
        
    }
    
    
    
}
