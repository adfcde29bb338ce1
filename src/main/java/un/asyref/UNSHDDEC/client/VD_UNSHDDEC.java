/*
 * Sets up the table editor for transit shed and declarant pairs and replaces its delete action
 * with one that first looks both codes up in their reference tables. A selected row is deleted
 * only when neither code is found there, or when both found records end before the current moment.
 * Otherwise a message reports a dependency and the row stays.
 */
package un.asyref.UNSHDDEC.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNSHDDEC.C_UNSHDDEC;
import un.asyref.UNSHDDEC.D_UNSHDDEC;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSHDDEC extends VD_HTE_Ext implements C_UNSHDDEC {

	public void defineClientEditor() {

        // Column headers use the raw column names SHD_COD and DEC_COD as translation keys.
        addColumnText("SHD_COD", lng("SHD_COD"), "UN17");
        addColumnText("DEC_COD", lng("DEC_COD"), "DecCod");
        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");

    }

    public void setVisualPageDefault(VP_AbstractEditor vp) {
		
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Shd_dec_Bg.jpg"),3);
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
        return new VP_Shddec();
    }

    /**
     * Override delete method
     */
    @Override
    public void del_base_actionPerformed(ActionEvent e) {
        DebugOutput.print("Start Special Delete ");
        RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
        TableRow row = null;
        int srow = getTable().getSelectedRow();
        // A negative index means no row is selected, so the checks are skipped and the inherited
        // delete at the end runs.
        if (srow >= 0) {
            D_UNSHDDEC doc = (D_UNSHDDEC) getDocument();
            Date endDate1 = null;
            Date endDate2 = null;
            row = rpage.get(srow);
            // wde is the current time, and both lookups and the end-date comparison are made
            // against it.
            Date wde = new Date(System.currentTimeMillis());
            //Before delete control of codes in their respective tables
            HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
            // found concerns the shed code in UN_SHD_TAB and found1 the declarant code in
            // UN_DEC_TAB, each read from the selected row.
            boolean found = verifier.contains("UN_SHD_TAB", wde, new String[]{ "SHD_COD"}, new Object[]{ row.get(getColumnIndex("SHD_COD")) });
            boolean found1 = verifier.contains("UN_DEC_TAB", wde, new String[]{ "DEC_COD"}, new Object[]{ row.get(getColumnIndex("DEC_COD")) });

            // Neither code is referenced, so the row is deleted at once.
            if (!found && !found1) {
                super.del_base_actionPerformed(e);
                return;
            }
            if (found) {
                // Only the first VALID_TO returned by find is used.
                endDate1 = (Date) verifier.find("UN_SHD_TAB", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next(); //Get end date from UN_SHD_TAB
            }
            if (found1) {
                endDate2 = (Date) verifier.find("UN_DEC_TAB", wde, "VALID_TO", "DEC_COD", row.get(getColumnIndex("DEC_COD"))).next(); //Get end date from UN_DEC_TAB
            }
            // A null end date covers both a code that was not found and a found record with no
            // VALID_TO. So when only one code is found, the delete is refused: a shed found with a
            // past end date and a declarant not found leaves endDate2 null and shows the message.
            if ((endDate1 == null) || (endDate2 == null)) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
            } else if (endDate1.before(wde) && endDate2.before(wde)) {
                super.del_base_actionPerformed(e);
            } else {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
            }
            return;
        }
        super.del_base_actionPerformed(e);
    }
     /**
     * Return i18n translation of specified key.
     */
    @Override
    public String lng( String property) {
        return IntlObj.createMessage("un.asyref",property);
    }

}
