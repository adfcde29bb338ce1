/*
 * Configures the additional-code table editor: its columns, date patterns, hidden columns and page
 * styling, plus an R_DoPrint rule on event 1034 and a VP_Cp3 form page. Deleting a row and the
 * "Terminate_Interval" action both take the selected row's CP3_COD and ask an HTVerifier whether
 * UN_CP4_CP3 still holds it at the current time. Such a row is blocked when the first match's
 * VALID_TO is null or not before now. The delete override then calls the inherited delete. The
 * terminate check only reports a block, and actionPerformed runs the inherited action only when
 * nothing blocked.
 */
package un.asyref.UNCP3TAB.client;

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

import un.asyref.UNCP3TAB.C_UNCP3TAB;
import un.asyref.UNCP3TAB.D_UNCP3TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCP3TAB.client.rules.R_DoPrint;

public class VD_UNCP3TAB extends VD_HTE_Ext implements C_UNCP3TAB
{

	public VD_UNCP3TAB()
	{
	}

	public void defineClientEditor()
	{
		addColumnText("CP3_COD", lng("Additional code"), "UN3");
		addColumnText("CP3_DSC", lng("Additional code description"), "X70");
		addColumnText("RUL_COD", lng("Rule code"), "X17");
		// The empty code maps to a null label, so a row without an agreement shows no text.
		addColumnChoice("CP3_AGR", lng("Associated agreement"), new String[] {
			"0", "1", "2", "3", ""
		}, new String[] {
			"No - Consignee at declaration level", "Yes - Consignee at declaration level", "No - Consignee at item level", "Yes - Consignee at item level", null
		});
		addColumnText("CPR_VE2", lng("Version 2 CEDEAO customs procedure code"), "UN4");
		addColumnText("CPR_DS2", lng("Version 2 CEDEAO customs procedure code description"), "X70");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
		// The version-2 procedure code and description are defined as columns but hidden from the
		// table view.
		String colToHide[] = {
			"CPR_VE2", "CPR_DS2"
		};
		setColToHide(colToHide);
	}

	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cp3_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	@Override
	public void initRules()
	{
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		return new VP_Cp3();
	}

	@Override
	public void del_base_actionPerformed(ActionEvent event)
	{
		D_UNCP3TAB doc;
		int srow;
		Date endDate;
		HTVerifier verifier;
		DebugOutput.print("Start Special Delete ");
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		// With no selected row (-1), the inherited delete runs without any dependency check.
		srow = getTable().getSelectedRow();
		if (srow >= 0)
		{
			doc = (D_UNCP3TAB) getDocument();
			endDate = null;
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
			verifier = ClientHTVerifier.getHTVerifier(doc);
			// A row still referenced by a valid UN_CP4_CP3 entry may not be deleted
			boolean found = verifier.contains("UN_CP4_CP3", wde, new String[] {
				"CP3_COD"
			}, new Object[] {
				row.get(getColumnIndex("CP3_COD"))
			});
			if (!found)
			{
				super.del_base_actionPerformed(event);
				return;
			}
			if (found)
			{
				// Only the VALID_TO of the first matching UN_CP4_CP3 entry is read; other matches
				// are not checked.
				endDate = (Date) verifier.find("UN_CP4_CP3", wde, "VALID_TO", "CP3_COD", row.get(getColumnIndex("CP3_COD"))).next();
			}
			// A null VALID_TO means an open-ended dependency, so deletion is refused.
			if (found && endDate == null)
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			// A dependency that ended before now no longer blocks deletion: a VALID_TO of
			// yesterday lets the delete run, while one next month shows the message.
			if (endDate.before(wde))
			{
				super.del_base_actionPerformed(event);
				return;
			}
			KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
			return;
		}
		super.del_base_actionPerformed(event);
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		// The action is ignored unless the selected form's current page is a table page.
		VisualForm f = getSelectedForm();
		if (f == null)
			return;
		VisualPage p = f.getSelectedPage();
		if (!((Object) p instanceof HTE_VisualPage))
			return;
		if ("Terminate_Interval".equals(event.getActionCommand()))
		{
			// True means the termination was refused and a message already shown, so the inherited
			// termination is skipped.
			boolean result = terminateInterval_ext();
			if (result)
				return;
		}
		super.actionPerformed(event);
	}

	/**
	 * Returns true only when a dependency blocks termination; it returns false with no selected
	 * row, with no matching UN_CP4_CP3 entry, or when VALID_TO lies before now.
	 */
	public boolean terminateInterval_ext()
	{
		boolean result;
		result = false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if (srow >= 0)
		{
			D_UNCP3TAB doc = (D_UNCP3TAB) getDocument();
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			Date endDate = null;
			boolean found = verifier.contains("UN_CP4_CP3", wde, new String[] {
				"CP3_COD"
			}, new Object[] {
				row.get(getColumnIndex("CP3_COD"))
			});
			if (found)
			{
				endDate = (Date) verifier.find("UN_CP4_CP3", wde, "VALID_TO", "CP3_COD", row.get(getColumnIndex("CP3_COD"))).next();
			}
			if (found && endDate == null)
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			} else if (endDate != null && !endDate.before(wde))
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
		}
		return result;
	}

	@Override
	public String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}
}
