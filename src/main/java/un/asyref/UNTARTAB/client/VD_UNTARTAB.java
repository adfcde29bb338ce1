/*
 * Sets up the client table editor for tariff rows. setVisualPageDefault styles the editor page
 * with a background image, a grey filter and a fixed row margin and row height. defineClientEditor
 * registers each column with a data key, a header translated through lng and a format string, then
 * sets the start and end time patterns. getMaximumColumnSize gives the USER_NAME, OPERATION_NAME
 * and OPERATION_DATE columns a size of 1 and leaves every other column to the VD_HTE default.
 */
package un.asyref.UNTARTAB.client;

import java.awt.Color;

import so.hte.client.VD_HTE;
import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTARTAB.C_UNTARTAB;

public class VD_UNTARTAB extends VD_HTE implements C_UNTARTAB {

    /**
     * Set the editor properties.
     */
    public void setVisualPageDefault(VP_AbstractEditor visualPage) {
        visualPage.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Tar_tab_Bg.jpg"), 3);
        // The filter colour is an opaque grey, since its alpha is 255.
        visualPage.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        visualPage.setRowMargin(3);
        visualPage.setRowHeight(15);
    }

    /**
     * This method is used to define the columns of the editor.
     */
    public void defineClientEditor() {
        // Each key here is the name that getMaximumColumnSize later matches against, so renaming a
        // key also means updating that method.
        addColumnText("HS6_COD", lng("Commodity code"), "UN6");
        addColumnText("TAR_PR1", lng("Tariff pref. 1"), "UN2");
        addColumnText("TAR_PR2", lng("Tariff pref. 2"), "UN3");
        addColumnText("TAR_PR3", lng("Tariff pref. 3"), "UN4");
        addColumnText("TAR_PR4", lng("Tariff pref. 4"), "UN4");
        addColumnText("TAR_DSC", lng("Tariff significatif description"), "X88");
        addColumnText("TAR_ALL", lng("Tariff description"), "X1200");
        addColumnText("UOM_COD1", lng("Stat. units 1"), "UN3");
        addColumnText("UOM_COD2", lng("Stat. units 2"), "UN3");
        addColumnText("UOM_COD3", lng("Stat. units 3"), "UN3");
        addColumnText("NOT_COD", lng("National note code"), "UN10");
        addColumnText("MKT_COD", lng("Market value code"), "UN17");
        addColumnText("RUL_COD", lng("Rule code"), "UN17");
        
        addColumnText("TAR_T01", lng("Tariff column 1"), "UN9");
        addColumnText("TAR_T02", lng("Tariff column 2"), "UN9");
        addColumnText("TAR_T03", lng("Tariff column 3"), "UN9");
        addColumnText("TAR_T04", lng("Tariff column 4"), "UN9");
        addColumnText("TAR_T05", lng("Tariff column 5"), "UN9");
        addColumnText("TAR_T06", lng("Tariff column 6"), "UN9");
        addColumnText("TAR_T07", lng("Tariff column 7"), "UN9");
        addColumnText("TAR_T08", lng("Tariff column 8"), "UN9");
        addColumnText("TAR_T09", lng("Tariff column 9"), "UN9");
        addColumnText("TAR_T10", lng("Tariff column 10"), "UN9");
        addColumnText("TAR_T11", lng("Tariff column 11"), "UN9");
        addColumnText("TAR_T12", lng("Tariff column 12"), "UN9");
        addColumnText("TAR_T13", lng("Tariff column 13"), "UN9");
        addColumnText("TAR_T14", lng("Tariff column 14"), "UN9");
        addColumnText("TAR_T15", lng("Tariff column 15"), "UN9");
        // These three columns pass an empty header key to lng, and getMaximumColumnSize limits
        // each of them to size 1.
        addColumnText ("USER_NAME", lng (""),"UN35");
    	addColumnText	("OPERATION_NAME",	lng (""),"UN35");
    	addColumnDate ("OPERATION_DATE",lng(""),"dd/MM/yyyy");
    	// IGNORE_HS is the only numeric column, and its header key is the same as its column name.
    	addColumnNumeric ("IGNORE_HS",	lng ("IGNORE_HS"),"int");
    	
        // Both patterns use the same dd/MM/yyyy form as the OPERATION_DATE column.
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    //add specific columns size
    public int getMaximumColumnSize(String columnName)
    {
      // The match ignores case, so "user_name" also returns 1. Any other name, including one not
      // defined above, falls through to VD_HTE. A null name throws NullPointerException at the
      // first check.
      if(columnName.equalsIgnoreCase("USER_NAME")) return 1;
      if(columnName.equalsIgnoreCase("OPERATION_NAME")) return 1;
      if(columnName.equalsIgnoreCase("OPERATION_DATE")) return 1;
    	return super.getMaximumColumnSize(columnName);
    }
    /**
     * Every header key is resolved in the "un.asyref" message bundle through
     * IntlObj.createMessage.
     */
    public String lng(String property) {
        return IntlObj.createMessage("un.asyref",property);
    }
}
