/*
 * Table editor for processing programs. It defines five columns with dd/MM/yyyy validity dates and
 * the page look, and it guards both deletion and the Terminate_Interval command against programs
 * still referenced in UN_PRG_CUO. Each guard asks the HT verifier whether UN_PRG_CUO holds, on the
 * current date, a row with the selected PRG_COD, then reads that row's VALID_TO. An empty end
 * date, or one not before now, blocks the action with a message. Other commands and unreferenced
 * rows fall through to the inherited handlers.
 */
package un.asyref.UNPRGTAB.client;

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

import un.asyref.UNPRGTAB.C_UNPRGTAB;
import un.asyref.UNPRGTAB.D_UNPRGTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

    public class VD_UNPRGTAB extends VD_HTE_Ext implements C_UNPRGTAB{

	public void defineClientEditor(){
        addColumnText("PRG_COD", lng("Processing program code"), "UN17");
        addColumnText("PRG_DSC", lng("Program description"), "X35");
        addColumnText("ACT_COD", lng("Action code"), "UN2");
		addColumnText("CMP_COD", lng("Company code"), "CmpCod");
		addColumnText("PRG_DEL", lng("Processing program delay"), "N4");
		setStartTimePattern("dd/MM/yyyy");
		setEndTimePattern("dd/MM/yyyy");
   }

	public void setVisualPageDefault(VP_AbstractEditor  vp ) {
		vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Prg_tab_Bg.jpg"),3);
		vp.setBackgroundFilter(new Color(204,204,204),false);
		vp.setRowMargin(3);
		vp.setRowHeight(15);
	}

	public void initRules() {
		super.initRules();
	}

   /**
    * With no selection the inherited delete runs unchanged. With a selection the row is deleted
    * only if no link exists today, or if the first link found ends before now. Example: a link
    * whose VALID_TO is yesterday lets the row be deleted; a VALID_TO of tomorrow, or an empty one,
    * shows a message and deletes nothing.
    */
   public void del_base_actionPerformed(java.awt.event.ActionEvent event) {

      DebugOutput.print("Start Special Delete ");
      // Row selection
      RestrictedDataPage rpage =  get_D_HTE().getRestrictedPage();
      TableRow row = null;

      int srow = getTable().getSelectedRow();
     // si il y a une selection
      if( srow >= 0 ) {
         D_UNPRGTAB doc = (D_UNPRGTAB) getDocument();
         Date endDate = null;

           row = (TableRow)rpage.get(srow);
           // Date du jour
           Date wde = new Date(System.currentTimeMillis());
           HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

           // Check if it is possible to delete the selected row
           boolean found = verifier.contains("UN_PRG_CUO", wde, new String[]{"PRG_COD"}, new Object[]{row.get(getColumnIndex("PRG_COD"))});

           if(found == false){
				super.del_base_actionPerformed(event);
				return;
           }
          else if(found == true){
           // Only the first match returned by find is read, so when several links share the code
           // only that one's end date decides.
           endDate = (Date)verifier.find("UN_PRG_CUO", wde, "VALID_TO", "PRG_COD",row.get(getColumnIndex("PRG_COD"))).next();
          }
            if(found && (endDate == null)){
              KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
              return;
            }else if(!(endDate.before(wde))){
	          	  KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
	          	  return;
            }
            super.del_base_actionPerformed(event);
            return;

        }
      super.del_base_actionPerformed(event);
   }

   /**
    * Returns silently when no form is selected or the selected page is not a table page, so
    * neither the terminate check nor the inherited handler runs.
    */
   public void actionPerformed(ActionEvent event) {
     VisualForm f = getSelectedForm();
     // check the visual form
     if (f == null) {
       return;
     }
     // check the visual page
     VisualPage p = f.getSelectedPage();
     if (!(p instanceof HTE_VisualPage)) {
       return;
     }

     // special command terminate the interval validity
     if ("Terminate_Interval".equals(event.getActionCommand())) {
       // A true result means termination was refused and a message was shown; false lets the
       // inherited handler carry out the command.
       boolean result = terminateInterval_ext();
       if(result == true){
          return;
       }

     }
     super.actionPerformed(event);

   }

   /**
    * Returns true when termination must be blocked, after telling the user, and false otherwise.
    * It also returns false when no row is selected or when the code has no link in UN_PRG_CUO
    * today.
    */
   public boolean terminateInterval_ext() {
  	 boolean result = false;
     RestrictedDataPage rpage =  get_D_HTE().getRestrictedPage();
     TableRow row = null;

     int srow = getTable().getSelectedRow();
     // check if a row is selected
     if( srow >= 0 ) {

       D_UNPRGTAB doc = (D_UNPRGTAB) getDocument();

       row = (TableRow)rpage.get(srow);

       Date wde = new Date(System.currentTimeMillis());

       // HTVerifier
       HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

	   Date endDate = null;

       // Check if it is possible to terminate the selected row
       boolean found =  verifier.contains("UN_PRG_CUO",wde, new String[]{"PRG_COD"},new Object[]{row.get(getColumnIndex("PRG_COD"))});

       if (found == true){
         endDate = (Date)verifier.find("UN_PRG_CUO", wde, "VALID_TO", "PRG_COD",row.get(getColumnIndex("PRG_COD"))).next();
       }

       if( found && (endDate == null)){
          KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
         	  result = true;
       }else if(endDate!= null && !(endDate.before(wde))){
	  	  KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
	      	  result = true;
       }

    }

    return result;
   }
	public VP_HTE_Ext createVP_HTE_Ext() {
	    return new VP_Prg();
	}

	public String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
