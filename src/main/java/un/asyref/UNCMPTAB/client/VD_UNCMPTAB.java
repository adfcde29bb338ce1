package un.asyref.UNCMPTAB.client;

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

import un.asyref.UNCMPTAB.C_UNCMPTAB;
import un.asyref.UNCMPTAB.D_UNCMPTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual Document Client for D_UNCMPTAB.
 */
public class VD_UNCMPTAB extends VD_HTE_Ext implements C_UNCMPTAB
{
	/**
	 * Grid columns use the same CMP_* data element names and formats as the facets in VP_Cmp, so
	 * rename both together.
	 */
	public void defineClientEditor()
	{
		addColumnText("CMP_COD",lng("Code"), "CmpCod" );
		addColumnText("CMP_NAM",lng("Name"),"X35");
		addColumnText("CMP_ADR" ,lng("Address line 1" ),"X35");
		addColumnText("CMP_AD2" ,lng("Address line 2" ),"X35");
		addColumnText("CMP_AD3" ,lng("Address line 3" ),"X35");
		addColumnText("CMP_AD4" ,lng("Address line 4" ),"X35");
		addColumnText("CMP_TEL" ,lng("Telephone"),"N15");
		addColumnText("CMP_FAX" ,lng("Fax"),"N15");
		addColumnText("CMP_TLX" ,lng("Telex"),"N15");
		// Values and labels match by position: null shows blank, 0 shows No, 1 shows Yes. VP_Cmp's
		// combo uses the same order.
		addColumnChoice( "CMP_STA" ,lng("Active" ),  			
				new Integer[]  { null, 0, 1 },
				new String[]  { " ", lng("No"), lng("Yes")});
		
		setStartTimePattern( "dd/MM/yyyy" );
		setEndTimePattern( "dd/MM/yyyy" );		
	}

	public void setVisualPageDefault( VP_AbstractEditor vp )
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cmp_tab_Bg.jpg"), 3 );
		vp.setBackgroundFilter( new Color(204,204,204,255), false );
		vp.setRowMargin( 3 );
		vp.setRowHeight( 15 );
	}
	
	public void initRules()
	{
		super.initRules();
	}
	@Override
	public VP_HTE_Ext createVP_HTE_Ext()
	{ 
		return new VP_Cmp();
	}
	
	/***
	 * Implementation of a specific delete method (used instead of the 
	 * standard delete of super.actionPerformed(ActionEvent event)) (CMP_COD is used in other tables) 
	 */
	@Override
	public void del_base_actionPerformed(java.awt.event.ActionEvent event)
	{
		DebugOutput.print("Start Special Delete ");		
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		// With no row selected (-1) this block is skipped and the standard delete runs with no
		// dependency check.
		int srow = getTable().getSelectedRow();
		if (srow >= 0)
		{
			D_UNCMPTAB doc = (D_UNCMPTAB) getDocument();
			Date dte, endDate1 = null, endDate2 = null, endDate3 = null, endDate4 = null;			
			row = rpage.get(srow);
			// All dependency lookups are made as of this instant, so a linked row counts only if
			// it is valid now.
			dte = new Date(System.currentTimeMillis());
			// if the selected CMP_COD has a registered row in one of the
			// company tables then delete may not be authorized
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			// Each lookup keys on the selected row's CMP_COD in one linked company table.
			boolean found = verifier.contains("UN_AGR_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			boolean found1 = verifier.contains("UN_SHD_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			boolean found2 = verifier.contains("UN_TAX_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			boolean found3 = verifier.contains("UN_WHS_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			// No link in any of the four tables means a plain delete with no dialog.
			if ( !(found || found1 || found2 || found3) )
			{
				super.del_base_actionPerformed(event);
				return;
			}
			// get in first the ending-date of the selected record in each table (agreements companies, shipping companies, Taxes Companies, Warehouse companies)
			if (found)
				endDate1 = (Date) verifier.find("UN_AGR_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			// if exists, get first ending-date of the searched row
			if (found1)
				endDate2 = (Date) verifier.find("UN_SHD_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			// find(...).next() reads only the first VALID_TO returned, so other links for the same
			// code are not examined.
			if (found2)
				endDate3 = (Date) verifier.find("UN_TAX_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			if (found3)
				endDate4 = (Date) verifier.find("UN_WHS_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			// if one of the 4 ending dates is null or not before the actual date, then the row
			// is related to another row
			// -> abort delete!
			if ( (found && endDate1==null) || (found1 && endDate2==null) || (found2 && endDate3==null) || (found3 && endDate4==null) )
			{
				// A null VALID_TO is an open-ended link and blocks the delete. This test must run
				// before the before() calls below, which would throw on a null date.
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			// Only links that ended strictly before now allow the delete. A VALID_TO later today,
			// or equal to now, still blocks it.
			if ((found && !endDate1.before(dte)) || (found1 && !endDate2.before(dte)) || (found2 && !endDate3.before(dte)) || (found3 && !endDate4.before(dte)) )
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
				return;
			}
			// if the selected row from the main table has no dependency: super
			// delete
			super.del_base_actionPerformed(event);
			// This return stops the call below from running a second delete.
			return;
		}
		// Reached only when no row is selected.
		super.del_base_actionPerformed(event);
	}
	
	
	
	/**
	 * actionPerformed
	 * Overriding the actionPerformed method in order to check dependencies before terminating an interval 
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		// With no form, or a page that is not an HTE_VisualPage, every action is dropped, not only
		// Terminate_Interval.
		VisualForm f = getSelectedForm();
		if (f == null)
			return;
		VisualPage p = f.getSelectedPage();
		if (!(p instanceof HTE_VisualPage))
			return;		
		// Terminate_Interval reaches the standard handler only when terminateInterval_ext finds no
		// active link.
		if("Terminate_Interval".equals(event.getActionCommand()))
		{
			boolean result=terminateInterval_ext();
			if(result==true)
				return;
		}
		super.actionPerformed(event);
	}

	/**
	 * terminateInterval_ext
	 * Checks whether the current row is still linked with another table. Returns true
	 * if the interval must not be terminated.
	 */
	public boolean terminateInterval_ext(){
		
		// Stays false when no row is selected, so termination goes ahead.
		boolean result=false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		int srow = getTable().getSelectedRow();
		if (srow >= 0)
		{
			D_UNCMPTAB doc = (D_UNCMPTAB) getDocument();
			Date dte, endDate1 = null, endDate2 = null, endDate3 = null, endDate4 = null;
			row = rpage.get(srow);
			dte = new Date(System.currentTimeMillis());
			// if the selected CMP_COD has a registered row in one of the
			// company tables then termination may not be authorized
			HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
			boolean found = verifier.contains("UN_AGR_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			boolean found1 = verifier.contains("UN_SHD_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			boolean found2 = verifier.contains("UN_TAX_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			// Unlike delete there is no early exit here. With nothing found, every condition below
			// is false and false is returned.
			boolean found3 = verifier.contains("UN_WHS_CMP", dte, new String[] { "CMP_COD" }, new Object[] { row.get(getColumnIndex("CMP_COD")) });
			// get in first the ending-date of the selected record (CMP_COD) in each table (agreements companies, shipping companies, Taxes Companies, Warehouse companies)
			if (found)
				endDate1 = (Date) verifier.find("UN_AGR_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			// if exists, get first ending-date of the searched row
			if (found1)
				endDate2 = (Date) verifier.find("UN_SHD_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			if (found2)
				endDate3 = (Date) verifier.find("UN_TAX_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			if (found3)
				endDate4 = (Date) verifier.find("UN_WHS_CMP", dte, "VALID_TO", "CMP_COD", row.get(getColumnIndex("CMP_COD"))).next();
			// if at least one of the 4 findings (found, found1, found2, found3) exists and its ending date is null or not before the actual date, then the row
			// is related to another row
			// -> exit method and return true!
			if ( (found && endDate1==null) || (found1 && endDate2==null) || (found2 && endDate3==null) || (found3 && endDate4==null) )
			{
				// Returning true makes actionPerformed swallow the command, so the interval is
				// left open.
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				return true;
			}
			// The selected row has no dependency with another table if the ending-date 
			// of each found row is before the system date.
			if ( (found && !endDate1.before(dte)) || (found1 && !endDate2.before(dte)) || (found2 && !endDate3.before(dte)) || (found3 && !endDate4.before(dte)) )
			{
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
				return true;
			}
		}
		return result;
		
		
	}
	
	/**
	 * All labels come from the "un.asyref" message bundle.
	 */
	public String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}
    

	
}
