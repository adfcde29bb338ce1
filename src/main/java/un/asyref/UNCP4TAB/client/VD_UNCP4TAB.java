/*
 * Manages the extended procedure code table on the client: it defines the table columns, styles
 * the grid, supplies VP_Cp4 as the detail page and adds an R_DoPrint rule. Delete and terminate
 * are guarded by the same check. The selected row's CP4_COD is looked up in UN_CP4_CP3 as of the
 * current time through the document's HTVerifier. A matching entry whose VALID_TO is empty or not
 * yet passed blocks the action with a dialog. actionPerformed only handles the terminate command
 * when a form with an HTE_VisualPage is selected, and otherwise defers to the inherited handling.
 */
package un.asyref.UNCP4TAB.client;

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

import un.asyref.UNCP4TAB.C_UNCP4TAB;
import un.asyref.UNCP4TAB.D_UNCP4TAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCP4TAB.client.rules.R_DoPrint;

public class VD_UNCP4TAB extends VD_HTE_Ext implements C_UNCP4TAB
{

	/**
	 * Each column is given as data element name, translated header and format string, in display
	 * order; start and end times are shown as day/month/year.
	 */
	public void defineClientEditor()
	{
		addColumnText("CP4_COD", lng("Extended procedure code"), "UN4");
		addColumnText("CP4_DSC", lng("Extended procedure description"),
				"X70");
		addColumnText("CP4_DSC2", lng("Extended procedure description 2"),
				"X70");
		addColumnText("CP4_DSC3", lng("Extended procedure description 3"),
				"X70");
		addColumnText("CPR_COD", lng("Requested procedure code"), "UN2");
		addColumnText("CPP_COD", lng("Previous procedure code"), "UN2");
		addColumnText("SPE_TRA", lng("Special trade regime"), "UN1");
		addColumnText("GEN_TRA", lng("General trade regime"), "UN1");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
	}
	/**
	 * Styles the grid with a scaled background image, an opaque grey filter and fixed 15-pixel
	 * rows with a 3-pixel margin.
	 */
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer
				.getIcon("img/backgrounds/ref_Cp4_tab_Bg.jpg"), 3);
		vp.setBackgroundFilter(new Color(204,204,204,255), false);

		vp.setRowMargin(3);
		vp.setRowHeight(15);
				
	}

	/**
	 * The inherited rules are set up first, then R_DoPrint is added to the document with 1034.
	 */
	public void initRules()
	{
		super.initRules();
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}
	// this method creates a new VP_HTE_Ext
	public VP_HTE_Ext createVP_HTE_Ext()
	{
		// The detail page returned here binds the form fields and adds the cell verifiers that
		// split and join the procedure codes.
		return new VP_Cp4();
	}

	/**
	 * Deletion of the selected row goes ahead only when UN_CP4_CP3 has no entry for its CP4_COD at
	 * the current time, or when that entry's VALID_TO is already in the past. For example, a
	 * VALID_TO of yesterday lets the delete through, while tomorrow or no end date shows the
	 * dependency dialog and stops.
	 */
	public void del_base_actionPerformed(ActionEvent event)
	{
		DebugOutput.print("Start Special Delete ");
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		Date endDate = null;
		// With no selected row, srow is -1 and the inherited delete runs unchanged at the end of
		// the method.
		if (srow >= 0)
		{
			
    		D_UNCP4TAB doc = (D_UNCP4TAB)getDocument();
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
			HTVerifier verifier = ClientHTVerifier
					.getHTVerifier(doc);
			boolean found = verifier.contains("UN_CP4_CP3", wde,
					new String[]
					{ "CP4_COD" }, new Object[]
					{ row.get(getColumnIndex("CP4_COD")) });
			if (!found)
			{
				super.del_base_actionPerformed(event);
				return;
			}
			else if (found)
			{

				// Only the first match's VALID_TO is read; an empty end date comes back as null.
				endDate = (Date) verifier
						.find(
								"UN_CP4_CP3",
								wde,
								"VALID_TO",
								"CP4_COD",
								row.get(getColumnIndex("CP4_COD"))

						).next();
			}
			// A null end date means the dependent entry is open-ended, so the row is kept.
			if (found && endDate == null)
			{
				KOptionPane.showMessageDialog(DesktopMain
						.sharedInstance(),
						"This row has a dependency with another table");

				return;
			}
			else if (!endDate.before(wde))
			{
				KOptionPane.showMessageDialog(DesktopMain
						.sharedInstance(),
						"This row has a dependency with another table");

				return;
			}
			else
			{
				super.del_base_actionPerformed(event);
				return;
			}

		}
		super.del_base_actionPerformed(event);
	}
	
	/**
	 * Without a selected form, or when its page is not an HTE_VisualPage, the event is dropped,
	 * including the inherited handling.
	 */
	public void actionPerformed(ActionEvent event)
	{
		VisualForm f = getSelectedForm();
		if (f == null)
			return;
		VisualPage p = f.getSelectedPage();
		if (!(p instanceof HTE_VisualPage))
			return;

		if ("Terminate_Interval".equals(event.getActionCommand()))
		{
			// A true result means the terminate was refused and a message was shown, so the
			// inherited terminate must not run; false lets it proceed.
			boolean result=terminateInterval_ext();
			if(result==true) 
			{
				return;
			}
		}
		super.actionPerformed(event);
		
	}
	
	/**
	 * Returns true only when the selected row is blocked by a UN_CP4_CP3 entry for its CP4_COD at
	 * the current time whose VALID_TO is null or not before now. With no selection or no such
	 * entry it returns false, leaving the actual termination to the caller.
	 */
	public boolean terminateInterval_ext()
	{
		boolean result=false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if (srow >= 0)
		{
			D_UNCP4TAB doc= (D_UNCP4TAB)getDocument();
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
			HTVerifier verifier = ClientHTVerifier
					.getHTVerifier(doc);
			Date endDate1 = null;
			
			boolean found = verifier.contains("UN_CP4_CP3", wde,
					new String[]
					{ "CP4_COD" }, new Object[] 
					{ row.get(getColumnIndex("CP4_COD"))});
			
			if(found)
			{
								
				endDate1 = (Date) verifier
						.find(
								"UN_CP4_CP3",
				                wde,
								"VALID_TO",
								"CP4_COD",
								row.get(getColumnIndex("CP4_COD"))	
						
						).next();
			}			
			
						
			// Unlike the delete path, a null end date found while no match exists cannot reach the
			// date comparison, because the second branch also tests for null.
			if( found && endDate1 == null)
			{
								
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
				"Impossible To terminate this row : This row has a dependency with another table");
				
				result= true;
			}
			else if( (endDate1 != null) && !endDate1.before(wde))
			{
				KOptionPane.showMessageDialog(DesktopMain
						.sharedInstance(),
						"Impossible To terminate this row : This row has a dependency with another table");
				result= true;				
			}
			
			
		
		}
		
		return result;
		
		
		
	}

	/**
	 * Labels and messages are looked up in the "un.asyref" message set.
	 */
	public String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);

	}
}
