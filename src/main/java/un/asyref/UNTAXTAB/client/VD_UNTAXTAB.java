/*
 * Visual document for the tax-code table. It styles editor pages, defines six text columns and
 * supplies VP_Tax as the form page. It also guards delete and the Terminate_Interval action on the
 * selected row. Both guards ask the client HTVerifier, as of the current date, whether UN_TAX_CMP
 * or UN_TAX_TAR holds a row with the same TAX_COD. They refuse with a dialog when such a row has
 * no VALID_TO, or has one that is not before now. When nothing blocks, delete passes to the parent
 * and Terminate_Interval falls through to the parent's actionPerformed.
 */
package un.asyref.UNTAXTAB.client;

import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.hte.client.HTE_VisualPage;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualForm;
import so.kernel.client.VisualPage;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNTAXTAB.C_UNTAXTAB;
import un.asyref.UNTAXTAB.D_UNTAXTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * This class represents a visual document
 * It's the container of other visual page
 */

public class VD_UNTAXTAB extends VD_HTE_Ext implements C_UNTAXTAB {

    /**
     * These column names are shared by the grid definitions and the dependency lookups. The
     * TAX_DSC2 and TAX_DSC3 columns are named by literals instead.
     */
    public static final String TAX_COD = "TAX_COD";
    public static final String TAX_DSC = "TAX_DSC";
    public static final String BUD_COD = "BUD_COD";
    public static final String TAX_LIN = "TAX_LIN";

    public void setVisualPageDefault(VP_AbstractEditor vp) {
        vp.setBackgroundImage(so.swing.IconResourcer.getIcon("img/backgrounds/ref_Tax_tab_Bg.jpg"), 3);
        vp.setBackgroundFilter(new java.awt.Color(204, 204, 204, 255), false);
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    public void defineClientEditor() {
        addColumnText(TAX_COD, lng("Tax code"), "UN3");
        addColumnText(TAX_DSC, lng("Tax description"), "X35");
        addColumnText("TAX_DSC2", lng("Tax description 2"), "X35");
        addColumnText("TAX_DSC3", lng("Tax description 3"), "X35");
        addColumnText(BUD_COD, lng("Budget code"), "UN17");
        addColumnText(TAX_LIN, lng("Budgetary line"), "UN17");

        setStartTimePattern("dd/MM/yyyy");
        setEndTimePattern("dd/MM/yyyy");
    }

    public void initRules() {
        super.initRules();
    }

    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Tax();
    }

    /**
     * With no selected row (getSelectedRow returns -1), the event goes straight to the parent.
     * With a selection, the parent delete runs only if the dependency checks below pass.
     */
    public void del_base_actionPerformed(ActionEvent event) {
        DebugOutput.print("Start Special Delete ");
        RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
        TableRow row = null;

        int srow = getTable().getSelectedRow();
        if (srow >= 0) {
            D_UNTAXTAB doc = (D_UNTAXTAB) (getDocument());
            boolean found;
            boolean found1;
            Date wde = new Date(System.currentTimeMillis());
            Date endDate1 = null;
            Date endDate2 = null;
            row = rpage.get(srow);
            HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

            // Check If We have values in the others tables
            found = verifier.contains("UN_TAX_CMP", wde, new String[]{TAX_COD},
                    new Object[]{row.get(getColumnIndex(TAX_COD))});
            // Both tables are queried with the same key, the selected row's TAX_COD value, read
            // through this document's column index.
            found1 = verifier.contains("UN_TAX_TAR", wde, new String[]{TAX_COD},
                    new Object[]{row.get(getColumnIndex(TAX_COD))});

            // When neither table has a match, the delete proceeds at once without reading any end
            // dates.
            if (!found && !found1) {
                super.del_base_actionPerformed(event);
                return;
            }
            // Only the first VALID_TO that find yields is examined, so if several dependent rows
            // exist, only one end date decides the outcome.
            if (found)
                endDate1 = (Date) verifier.find("UN_TAX_CMP", wde, "VALID_TO", TAX_COD, row.get(getColumnIndex(TAX_COD))).next();
            if (found1)
                endDate2 = (Date) verifier.find("UN_TAX_TAR", wde, "VALID_TO", TAX_COD, row.get(getColumnIndex(TAX_COD))).next();

            // A matching dependent row whose VALID_TO is null blocks the delete.
            if ((found && endDate1 == null) || (found1 && endDate2 == null)) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
                return;
            } else if ((endDate1 != null && !endDate1.before(wde)) || (endDate2 != null && !endDate2.before(wde))) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
                return;
            }
            super.del_base_actionPerformed(event);
            return;
        }
        super.del_base_actionPerformed(event);
    }

    /**
     * The event is dropped entirely when no form is selected or its page is not an HTE_VisualPage.
     * For Terminate_Interval, a true result means termination was refused and the parent is
     * skipped. A false result, like any other command, lets the parent handle the event.
     */
    public void actionPerformed(ActionEvent event) {
        VisualForm f = getSelectedForm();
        if (f == null)
            return;
        VisualPage p = f.getSelectedPage();
        if (!((Object) p instanceof HTE_VisualPage))
            return;

        if ("Terminate_Interval".equals(event.getActionCommand())) {
            boolean result = this.terminateInterval_ext();
            if (result)
                return;
        }

        super.actionPerformed(event);
    }

    /**
     * Returns true only when termination must be blocked. It returns false when no row is selected
     * or no blocking dependency exists, and the caller relies on this to decide whether to
     * continue.
     */
    public boolean terminateInterval_ext() {
        boolean result = false;
        RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
        TableRow row = null;

        int srow = getTable().getSelectedRow();
        if (srow >= 0) {
            boolean found;
            boolean found1;
            Date wde = new Date(System.currentTimeMillis());
            Date endDate1 = null;
            Date endDate2 = null;
            D_UNTAXTAB doc = (D_UNTAXTAB) (getDocument());
            row = rpage.get(srow);

            HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
            //Recuperer la valid_to
            // Regarder les autres tables
            found = verifier.contains("UN_TAX_CMP", wde, new String[]{TAX_COD}, new Object[]{row.get(getColumnIndex(TAX_COD))});
            // The lookups repeat those in del_base_actionPerformed, but no early exit is needed
            // because a miss in both tables leaves result false.
            found1 = verifier.contains("UN_TAX_TAR", wde, new String[]{TAX_COD}, new Object[]{row.get(getColumnIndex(TAX_COD))});

            if (found)
                endDate1 = (Date) verifier.find("UN_TAX_CMP", wde, "VALID_TO", TAX_COD, row.get(getColumnIndex(TAX_COD))).next();
            if (found1)
                endDate2 = (Date) verifier.find("UN_TAX_TAR", wde, "VALID_TO", TAX_COD, row.get(getColumnIndex(TAX_COD))).next();

            // The blocking rules match the delete checks: a missing VALID_TO, or a VALID_TO not
            // before now, in either table shows the dialog and sets result to true.
            if ((found && endDate1 == null) || (found1 && endDate2 == null)) {
                KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
                result = true;
            } else {
                if ((endDate1 != null && !endDate1.before(wde)) || (endDate2 != null && !endDate2.before(wde))) {
                    KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
                    result = true;
                }
            }

        }

        return result;
    }

    public String lng(String property) {
        return so.i18n.IntlObj.createMessage("un.asyref", property);
    }
}
