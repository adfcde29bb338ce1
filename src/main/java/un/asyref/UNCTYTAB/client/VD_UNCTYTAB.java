/*
 * Table editor for country rows: it declares the five editable columns and their date patterns,
 * styles the rows, attaches a print rule under event code 1034 and supplies VP_Cty as the detail
 * page. Deleting and terminating a row rest on the same check. The document's HTVerifier looks up
 * the selected row's CTY_COD at the current time in UN_CTY_MOT and UN_PRF_CTY, and the VALID_TO of
 * the first match decides. Delete calls the inherited action only when the check passes.
 * actionPerformed consults terminateInterval_ext and hands the command to the parent unless that
 * returns true.
 */
package un.asyref.UNCTYTAB.client;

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

import un.asyref.UNCTYTAB.C_UNCTYTAB;
import un.asyref.UNCTYTAB.D_UNCTYTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;
import un.asyref.UNCTYTAB.client.rules.R_DoPrint;

public class VD_UNCTYTAB extends VD_HTE_Ext implements C_UNCTYTAB {
	
	private static final long serialVersionUID = 1L;
	
	
	@Override
	public void defineClientEditor()
	{
		// Arguments are the column key, its translated header and a format name; VP_Cty binds its
		// facets with the same format names.
		addColumnText("CTY_COD",lng("Country code"),"CtyCod");
		addColumnText("CTY_DSC",lng("Country description"),"CtyDsc");
		addColumnText("CTY_DSC2",lng("Country description 2"),"X35");
		addColumnText("CTY_DSC3",lng("Country description 3"),"X35");
		addColumnText("RUL_COD",  lng("Rule code"), "UN17");
				
		// The validity start and end columns show dates as day/month/year.
		this.setStartTimePattern("dd/MM/yyyy");
		this.setEndTimePattern("dd/MM/yyyy");
	}
	
	@Override
	public void setVisualPageDefault(VP_AbstractEditor vp)
	{
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Cty_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204,255), false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}
	
	@Override
	public void initRules()
	{
		super.initRules();
		// The parent rules are registered first; the print rule is then attached to the HTE
		// document under code 1034.
		get_D_HTE().addRule(new R_DoPrint(), 1034);
	}

	@Override
	public VP_HTE_Ext createVP_HTE_Ext() { return new VP_Cty(); }
	
	// Deletes the selected row only when it has no current dependency in UN_CTY_MOT / UN_PRF_CTY
	@Override
	public void del_base_actionPerformed(ActionEvent event) 
	{	
		DebugOutput.print("Start Special Delete ");
		//get the ( HTE/Ext ) restricted page
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		
		//ensure that one table row is selected
		int srow = getTable().getSelectedRow();
		// With no selection (index -1) the dependency check is skipped and the inherited delete
		// runs at the end.
		if (srow >= 0)
		{
			D_UNCTYTAB doc = (D_UNCTYTAB)getDocument();
			//get selected table row
			
			Date endDate1 = null;
			Date endDate2 = null;
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
	        HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
	        boolean found = verifier.contains("UN_CTY_MOT", wde, new String[]{"CTY_COD"}, new Object[]{row.get(getColumnIndex("CTY_COD"))});
	        boolean found1 = verifier.contains("UN_PRF_CTY", wde, new String[]{"CTY_COD"}, new Object[]{row.get(getColumnIndex("CTY_COD"))});
	        // No dependent row is valid now in either table, so the delete goes ahead.
	        if (!found && !found1)
	        {
	       		super.del_base_actionPerformed(event);
	       		return;
	        }
	        else
	        {
	        	if (found)
	        		endDate1 = (Date)verifier.find("UN_CTY_MOT", wde, "VALID_TO", "CTY_COD", row.get(getColumnIndex("CTY_COD"))).next();
	        	if (found1)
	        		endDate2 = (Date)verifier.find("UN_PRF_CTY", wde, "VALID_TO", "CTY_COD", row.get(getColumnIndex("CTY_COD"))).next();
	        	
	        	// A match in only one table leaves the other end date null, so the delete is
	        	// refused. It is allowed only when both tables match and both VALID_TO dates lie
	        	// before the current time.
	        	if (endDate1==null || endDate2==null)
	        	{
	        		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table");
	        		return;
	        	}
	        	else if(!endDate1.before(wde) || !endDate2.before(wde))
	        	{
	        		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"This row has a dependency with another table");
	        		return;
	        	}
	        	else
	        	{
	        		super.del_base_actionPerformed(event);
	        		return;
	        	}
	        }
        }

		super.del_base_actionPerformed(event);
	}

	@Override
	public void actionPerformed(ActionEvent event) 
	{				
		VisualForm f = getSelectedForm();
		// Without a selected form, or when the selected page is not an HTE page, every command is
		// dropped, not only Terminate_Interval.
		if (f == null) return;

		VisualPage p = f.getSelectedPage();
		if (!(p instanceof HTE_VisualPage)) return;

		String cmd = event.getActionCommand();
		
		if ( "Terminate_Interval".equals(cmd)) 
		{
			// A false result falls through, so the parent performs the termination.
			boolean result = this.terminateInterval_ext();
			if(result)
				return; //terminateInterval_ext returns true when the row must not be terminated
		}
		
		super.actionPerformed(event);
	}
	 
	/**
	 * Returns true after showing a message when termination must be blocked. Returns false when no
	 * row is selected or when no dependency is still open.
	 */
	public boolean terminateInterval_ext()
	{
		boolean result=false;
		RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
		TableRow row = null;
		
		//ensure that one table row is selected
		int srow = getTable().getSelectedRow();
		
		if (srow>=0)
		{
			D_UNCTYTAB doc = (D_UNCTYTAB)getDocument();
			//get selected table row
			row = rpage.get(srow);
			Date wde = new Date(System.currentTimeMillis());
	        HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
	        Date endDate1 = null;
	        Date endDate2 = null;
	        boolean found = verifier.contains("UN_CTY_MOT", wde, new String[]{"CTY_COD"}, new Object[]{row.get(getColumnIndex("CTY_COD"))});
	        boolean found1 = verifier.contains("UN_PRF_CTY", wde, new String[]{"CTY_COD"}, new Object[]{row.get(getColumnIndex("CTY_COD"))});
			
	        if (found)
	        {
	        	endDate1 = (Date)verifier.find("UN_CTY_MOT", wde, "VALID_TO", "CTY_COD", row.get(getColumnIndex("CTY_COD"))).next();
	        }
	        
	        if (found1)
	        {
	        	endDate2 = (Date)verifier.find("UN_PRF_CTY", wde, "VALID_TO", "CTY_COD", row.get(getColumnIndex("CTY_COD"))).next();
	        }
	        
	        // A match whose VALID_TO is null has no end and blocks termination.
	        if (((found && endDate1==null)|| (found1 && endDate2==null)))
	        {
	        	KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table");
	        	result=true;
	        }
	        else if ((endDate1!=null && !endDate1.before(wde)) || (endDate2!=null && !endDate2.before(wde)))
	        {
        		// Also blocked when a found end date is not before the current time. For example,
        		// a UN_CTY_MOT row ending tomorrow blocks it, while one that ended yesterday, with
        		// no match in UN_PRF_CTY, lets termination proceed.
        		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),"Impossible To terminate this row : This row has a dependency with another table");
        		result=true;
            	
	        }
		}
		return result ;
	}
	
	/**
	 * Translates through IntlObj using the un.asyref message bundle.
	 */
	@Override
	public String lng(String s) { return IntlObj.createMessage("un.asyref", s); }
}
