/*
 * Configures the customs office table editor and guards both deleting an office and terminating
 * its interval. defineClientEditor declares the office columns, three of which are yes/no choices
 * stored as "0" or "1". initRules adds a print rule under event 1034, and createVP_HTE_Ext
 * supplies VP_Cuo as the form page. del_base_actionPerformed and terminateInterval_ext share one
 * check: the selected office code is looked up in UN_CUO_MOT and UN_PRG_CUO as of now. The action
 * is refused when a dependent row has no end date or an end date that is not yet past.
 */
package un.asyref.UNCUOTAB.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Date;

import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.hte.client.HTE_VisualPage;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualForm;
import so.kernel.client.VisualPage;
import so.kernel.core.HTVerifier;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;
import so.swing.KOptionPane;
import so.util.DebugOutput;

import un.asyref.UNCUOTAB.C_UNCUOTAB;
import un.asyref.UNCUOTAB.D_UNCUOTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCUOTAB.client.rules.R_DoPrint;

public class VD_UNCUOTAB extends VD_HTE_Ext implements C_UNCUOTAB {

	private static final long serialVersionUID = 1L;

	/**
	 * <p>Explication: Configuration du VD (options, description des
	 * colonnes,..etc)</p>
	 */
	public void defineClientEditor() {
		addColumnText("CUO_COD", lng("CUO code"), "CuoCod"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_NAM", lng("CUO name"), "CuoNam"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_NAM2", lng("CUO name 2"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_NAM3", lng("CUO name 3"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_ADR", lng("CUO address line 1"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_AD2", lng("CUO address line 2"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_AD3", lng("CUO address line 3"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_AD4", lng("CUO address line 4"), "X35"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_TEL", lng("CUO telephone number"), "N15"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_FAX", lng("CUO fax number"), "N15"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("CUO_TLX", lng("CUO telex number"), "N15"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The two arrays are paired by position, stored value first and shown text second, so "0"
		// appears as No and "1" as Yes.
		addColumnChoice("CUO_CLR", lng("Clearance"), new String[] { "0","1" }, new String[] {lng("No"),lng("Yes") }); //$NON-NLS-1$
		addColumnChoice("CUO_BRD", lng("Border"), new String[] { "0","1" }, new String[] {lng("No"),lng("Yes") }); //$NON-NLS-1$
		addColumnText("CUO_ACC", lng("Account number"), "UN17"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addColumnText("BNK_COD", lng("Bank code"), "BnkCod"); //$NON-NLS-1$
		addColumnText("BRA_COD", lng("Bank branch code"), "BnkBraCod"); //$NON-NLS-1$
		addColumnChoice("CUO_CAP", lng("CAP goods allowed"), new String[] { "0","1" }, new String[] {lng("No"),lng("Yes") });

		//template des dates
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cuo_tab.jpg"), 3); //$NON-NLS-1$
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules() {
		super.initRules();
		// The print rule comes from this package's rules and is added to the document after the
		// inherited rules.
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() {
		return new VP_Cuo();
	}

	@Override
	public void del_base_actionPerformed(ActionEvent event) {
		DebugOutput.print("Start Special Delete ");
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;

		// When srow is negative, meaning no row is selected, all checks are skipped and the
		// inherited delete runs at the end of the method.
		int srow = getTable().getSelectedRow();

		if (srow >= 0) {
			D_UNCUOTAB doc = (D_UNCUOTAB) getDocument();

			Date endDate1 = null;
			Date endDate2 = null;
			row = (TableRow) rpage.get(srow);

			// The current time is the reference for both the validity lookup and the end-date
			// comparison.
			java.util.Date wde = new java.util.Date(System.currentTimeMillis());

			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			//	on vérifie si le bureau est référencé par d'autres tables
			boolean found = verifier.contains("UN_CUO_MOT", wde, new String[] { "CUO_COD" }, new Object[] { row.get(getColumnIndex("CUO_COD")) });
			// Both tables are searched for the same office code, read from the selected row's
			// CUO_COD column.
			boolean found1 = verifier.contains("UN_PRG_CUO", wde, new String[] { "CUO_COD" }, new Object[] { row.get(getColumnIndex("CUO_COD")) });
			// If neither table references the office, the inherited delete runs at once.
			if (!found && !found1) {
				super.del_base_actionPerformed(event);
				return;
			}

			if (found) {
				// Only the first VALID_TO value returned by find is examined.
				endDate1 = (Date) verifier.find("UN_CUO_MOT", wde, "VALID_TO", "CUO_COD",
						row.get(getColumnIndex("CUO_COD"))).next();
			}
			if (found1) {
				endDate2 = (Date) verifier.find("UN_PRG_CUO", wde, "VALID_TO", "CUO_COD",
						row.get(getColumnIndex("CUO_COD"))).next();
			}
			// A null end date means the dependent row is open-ended, so the delete is refused.
			if ((found && (endDate1 == null)) || (found1 && (endDate2 == null))) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			// The delete is also refused when an end date is now or later: an end date one day
			// ahead fails before(wde) and blocks, while one a day back lets the delete go on to
			// the inherited handler.
			if ((endDate1 != null && !endDate1.before(wde)) || (endDate2 != null && !endDate2.before(wde))) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
		}
		// Reached when no row is selected, or when every dependent end date found is earlier than
		// now.
		super.del_base_actionPerformed(event);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		VisualForm f = getSelectedForm();

		// Without a selected form, or when the selected page is not an HTE page, the event is
		// dropped and the inherited handler is never called.
		if (f == null)
			return;

		VisualPage p = f.getSelectedPage();

		if (!(p instanceof HTE_VisualPage))
			return;

		// Only Terminate_Interval is checked here. A true result means termination was refused and
		// the message was shown, so inherited handling is skipped; every other command goes
		// straight to the superclass.
		if ("Terminate_Interval".equals(event.getActionCommand())) {
			boolean result = false;
			result = terminateInterval_ext();
			if (result)
				return;

		}
		super.actionPerformed(event);

	}

	/**
	 * Returns true only after showing a refusal; false, including when no row is selected, lets
	 * the caller continue to the inherited termination. The rules match the delete check, except
	 * there is no early exit when no dependency is found.
	 */
	public boolean terminateInterval_ext() {
		boolean result = false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;

		int srow = getTable().getSelectedRow();

		if (srow >= 0) {
			D_UNCUOTAB doc = (D_UNCUOTAB) getDocument();

			row = (TableRow) rpage.get(srow);

			java.util.Date wde = new java.util.Date(System.currentTimeMillis());

			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			Date endDate1 = null;
			Date endDate2 = null;
			//	on vérifie si le bureau est référencé par d'autres tables
			boolean found = verifier.contains("UN_CUO_MOT", wde, new String[] { "CUO_COD" }, new Object[] { row.get(getColumnIndex("CUO_COD")) });
			boolean found1 = verifier.contains("UN_PRG_CUO", wde, new String[] { "CUO_COD" }, new Object[] { row.get(getColumnIndex("CUO_COD")) });
			if (found) {
				endDate1 = (Date) verifier.find("UN_CUO_MOT", wde, "VALID_TO", "CUO_COD",
						row.get(getColumnIndex("CUO_COD"))).next();
			}
			if (found1) {
				endDate2 = (Date) verifier.find("UN_PRG_CUO", wde, "VALID_TO", "CUO_COD",
						row.get(getColumnIndex("CUO_COD"))).next();
			}
			// An open-ended dependent row blocks termination.
			if ((found && (endDate1 == null)) || (found1 && (endDate2 == null))) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						"Impossible To terminate this row : This row has a dependency with another table");
				result = true;

			} else if ((endDate1 != null && !endDate1.before(wde)) || (endDate2 != null && !endDate2.before(wde))) {
				// Reached when a dependent end date is now or later.
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						"Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
		}
		return result;
	}

	@Override
	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
