/*
 * Sets up the key-word table editor: one code column, day/month/year validity patterns, a
 * background and VP_Kwd as its detail page. It also guards two actions, Delete and
 * Terminate_Interval. Each guard looks for a row in UN_KWD_HS6 that is valid now and has the
 * selected row's KWD_COD, and reads the first VALID_TO it finds. The action is refused with a
 * message when that date is null or not before now. Otherwise the inherited handling runs.
 */
package un.asyref.UNKWDTAB.client;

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

import un.asyref.UNKWDTAB.C_UNKWDTAB;
import un.asyref.UNKWDTAB.D_UNKWDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNKWDTAB extends VD_HTE_Ext implements C_UNKWDTAB {

	/**
	 * defines columns
	 */
	public void defineClientEditor() {
		// KWD_COD is the only visible column, and its label text comes from lng below.
		addColumnText("KWD_COD", lng("Keyword"), "UN30");
		// The start and end patterns format the validity dates of each row as day/month/year.
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}

	/**
	 * inits aspect of VisualPage
	 * 
	 * @param vp
	 *            VisualPage
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Kwd_tab_Bg.jpg"),
                3);
		vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see so.hte.client.HTE_Visualizer#initRules()
	 */
	public void initRules() {
		super.initRules();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see un.asyref.ext.client.VD_HTE_Ext#createVP_HTE_Ext()
	 */
	public VP_HTE_Ext createVP_HTE_Ext() {
		// The framework calls this factory, so forms of this editor show VP_Kwd pages.
		return new VP_Kwd();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see so.hte.client.HTE_Visualizer#del_base_actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void del_base_actionPerformed(ActionEvent event) {
		DebugOutput.print("Start Special Delete ");
		// A negative selected index skips the dependency check, and control falls through to the
		// inherited delete at the end.
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if (srow >= 0) {
			D_UNKWDTAB doc = (D_UNKWDTAB) getDocument();
			Date endDate;
			// The selected index is used directly as a position in the restricted page.
			row = rpage.get(srow);
			endDate = null;
			// Dependencies are judged as of this moment, so the same row can be blocked today and
			// deletable later.
			Date wde = new Date(System.currentTimeMillis());
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			// Asks the verifier whether UN_KWD_HS6 holds a row valid at wde with the same KWD_COD
			// as the selected row.
			boolean found = verifier.contains("UN_KWD_HS6", wde, new String[] { "KWD_COD" }, new Object[] { row
					.get(getColumnIndex("KWD_COD")) });
			// No dependency means a plain delete. Only when one exists is its VALID_TO fetched
			// with find.
			if (!found) {
				super.del_base_actionPerformed(event);
				return;
			} else
				endDate = (Date) verifier.find("UN_KWD_HS6", wde, "VALID_TO", "KWD_COD",
						row.get(getColumnIndex("KWD_COD"))).next();
			// a dependency that is open-ended or still valid blocks the delete
			if (found && endDate == null) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),                               
						 "This row has a dependency with another table");
				return;
				
			} else if (!(endDate.before(wde))) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						 "This row has a dependency with another table");
				return;
			} else {
				super.del_base_actionPerformed(event);
				return;
			}
			
		}
		// Reached only when no row is selected.
		super.del_base_actionPerformed(event);
	}
	
	/**
	 * Blocks interval termination when the selected row still has a dependency.
	 */
	public void actionPerformed(ActionEvent event) {
		VisualForm form = getSelectedForm();
		// With no selected form, or a page that is not an HTE_VisualPage, the event is dropped
		// without reaching the superclass.
		if (form == null) {
			return;
		}
		VisualPage page = form.getSelectedPage();
		if (!(page instanceof HTE_VisualPage)) {
			return;
		}
		// Terminate_Interval is first checked for dependencies. The default termination runs only
		// when terminateInterval_ext reports no block.
		if ("Terminate_Interval".equals(event.getActionCommand())) {
			boolean result = terminateInterval_ext();
			if (result) {
				return;
			} else {
				super.actionPerformed(event);
			}
			return;
		}
		super.actionPerformed(event);
	}

	/**
	 * @return true if the selected row cannot be terminated
	 */
	public boolean terminateInterval_ext() {
		// Starts as not blocked, and it stays false when nothing is selected or no dependency
		// exists.
		boolean result = false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if (srow >= 0) {
			D_UNKWDTAB doc = (D_UNKWDTAB) getDocument();
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			Date endDate1 = null;
			boolean found = verifier.contains("UN_KWD_HS6", wde, new String[] { "KWD_COD" }, new Object[] {
							row.get(getColumnIndex("KWD_COD")) });
			// find is called only when a dependency exists, so endDate1 stays null otherwise. The
			// null check below is then guarded by found.
			if (found) {
				endDate1 = (Date) verifier.find("UN_KWD_HS6", wde, "VALID_TO", "KWD_COD",
					row.get(getColumnIndex("KWD_COD"))).next();
			}
			// Same rule as for deletion: a null VALID_TO blocks, and so does a date that is not
			// before now. For example, a VALID_TO of next week blocks, while last week's allows
			// termination.
			if (found && endDate1 == null
					) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						 "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			} else if (endDate1 != null && !(endDate1.before(wde))
					) {
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
						 "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
		}
		return result;
	}

	/**
	 * @see so.kernel.client.ClientVisualizer#lng(java.lang.String)
	 */
	public String lng(String property) {
		// Looks up the property as a key in the un.asyref message resource.
		return IntlObj.createMessage("un.asyref", property);
	}
}
