/*
 * Configures the client-side table editor for declarant rows and guards deletion and interval
 * termination against dependent data. defineClientEditor declares the grid columns,
 * setVisualPageDefault styles the page, initRules adds a print rule after the inherited rules, and
 * createVP_HTE_Ext supplies VP_Dec as the form page. Before a delete or a "Terminate_Interval"
 * action, the selected row's DEC_COD is looked up in UN_SHD_DEC as of the current time. The action
 * is refused with a message while a matching record has no VALID_TO or one not yet passed;
 * otherwise the inherited handler runs.
 */
package un.asyref.UNDECTAB.client;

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

import un.asyref.UNDECTAB.C_UNDECTAB;
import un.asyref.UNDECTAB.D_UNDECTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNDECTAB.client.rules.R_DoPrint;

public class VD_UNDECTAB extends VD_HTE_Ext implements C_UNDECTAB

{
	public void defineClientEditor()

	{
		// Each column takes a data element name, a localized header and a format code that is
		// passed unchanged to the inherited editor.
		this.addColumnText("DEC_COD",lng("Code"),"DecCod");
		this.addColumnText("DEC_NAM",lng("Name"),"X35");
		this.addColumnText("DEC_ADR",lng("Address line 1"),"X35");
		this.addColumnText("DEC_AD2",lng("Address line 2"),"X35");
		this.addColumnText("DEC_AD3",lng("Address line 3"),"X35");
		this.addColumnText("DEC_AD4",lng("Address line 4"),"X35");
		this.addColumnText("DEC_TEL",lng("Telephone"),"N15");
		this.addColumnText("DEC_FAX",lng("Fax"),"N15");
		this.addColumnText("DEC_TLX",lng("Telex"),"N15");
		this.addColumnText("DEC_BRK",lng("Broker flag"),"N1");
		this.addColumnText("CMP_COD",lng("Company"),"CmpCod");
		// DEC_STA is shown as a choice: stored "0" displays as the localized No and "1" as Yes,
		// with codes and labels matched by position.
		final String[] codes = new String[]{"0","1"};
		final String[] labels = new String[]{lng("No"),lng("Yes")};
		this.addColumnChoice("DEC_STA",lng("Active"),codes,labels);
		// Start and end times of each row's validity interval are shown as day/month/year.
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern("dd/MM/yyyy");
	}


	public void setVisualPageDefault(final VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Dec_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(0xCC,0xCC,0xCC,0xFF),false);

		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}


	public void initRules()
	{
		// The inherited rules are installed first; the print rule is then added to the document
		// with the number 1034 passed as-is.
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}

	public VP_HTE_Ext createVP_HTE_Ext()
	{
		return new VP_Dec();
	}

	public void del_base_actionPerformed(final ActionEvent evt)
	{
		DebugOutput.print("Start Special Delete ");
		final RestrictedDataPage rpage = this.get_D_HTE().getRestrictedPage();
		TableRow row = null;
		final int srow = this.getTable().getSelectedRow();

		// With no selected row (index -1) the dependency check is skipped and the inherited delete
		// runs directly.
		if (srow>=0)
		{
			final D_UNDECTAB doc = (D_UNDECTAB)this.getDocument();
			Date endDate = null;
			row = rpage.get(srow);
			final Date wde = new Date(System.currentTimeMillis());
			final HTVerifier verifier = ClientHTVerifier.getHTVerifier( doc);
			// Asks the verifier whether UN_SHD_DEC holds the selected row's DEC_COD at the current
			// time; no match means nothing depends on the row and the inherited delete proceeds.
			final boolean found =verifier.contains("UN_SHD_DEC",wde,new String[]{"DEC_COD"},new Object[]{row.get(this.getColumnIndex("DEC_COD"))});
			if (!found)
			{
			  super.del_base_actionPerformed(evt);
			  return;
			}
			if (found)
			{
				// Reads VALID_TO of the first matching UN_SHD_DEC record.
				endDate = (Date) verifier.find("UN_SHD_DEC",wde,"VALID_TO","DEC_COD",row.get(this.getColumnIndex("DEC_COD"))).next();
			}
			// A null end date counts as an open-ended dependency, so the delete is refused.
			if (found && endDate == null )
			{
				KOptionPane.showMessageDialog( DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			// The delete goes ahead only if the dependency ended strictly before now: a VALID_TO
			// of yesterday passes, while one of tomorrow or exactly now blocks.
			if (!endDate.before(wde))
			{
				KOptionPane.showMessageDialog( DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			super.del_base_actionPerformed(evt);
			return;
		}
		super.del_base_actionPerformed(evt);
	}


	public void actionPerformed(final ActionEvent evt)
	{
		// Sanity Check
		final VisualForm f = this.getSelectedForm();
		if (f == null) return;
		final VisualPage p = f.getSelectedPage();
		if (!( (p instanceof HTE_VisualPage) ))return;

		// Handle events
		if ("Terminate_Interval".equals(evt.getActionCommand()))
		{
			final boolean result = this.terminateInterval_ext();
			// true means the termination was refused and a message was shown, so the inherited
			// handler must not run; false falls through to it.
			if (result == true)return;
		}
		super.actionPerformed(evt);
	}

	/**
	 * Returns true only when a row is selected and a UN_SHD_DEC record for its DEC_COD has no end
	 * date or one not before now; this is the same test as the delete guard, but it reports the
	 * outcome instead of performing the action.
	 */
	public boolean terminateInterval_ext()
	{
		boolean result = false;

		final RestrictedDataPage rpage = this.get_D_HTE().getRestrictedPage();
		TableRow row = null;
		final int srow = this.getTable().getSelectedRow();
		if (srow>=0)
		{
			final D_UNDECTAB doc = (D_UNDECTAB)this.getDocument();
			row = rpage.get(srow);
			final Date wde = new Date(System.currentTimeMillis());
			final HTVerifier verifier = ClientHTVerifier.getHTVerifier( doc);
			Date endDate1 = null;
			final boolean found = verifier.contains("UN_SHD_DEC",wde,new String[]{"DEC_COD"},new Object[]{row.get(this.getColumnIndex("DEC_COD"))});

			if (found)
			{
				endDate1 = (Date) verifier.find("UN_SHD_DEC",wde,"VALID_TO","DEC_COD",row.get(this.getColumnIndex("DEC_COD"))).next();
			}
			if (found && endDate1 == null)
			{
				KOptionPane.showMessageDialog( DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
			else  if (endDate1 != null && !endDate1.before(wde))
			{
				KOptionPane.showMessageDialog( DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				result = true;
			}
		}
		return result;
	}

	public String lng(final String property)
	{
		// RESOURCE: "un.asyref"
		return IntlObj.createMessage("un.asyref",property);
	}
}
