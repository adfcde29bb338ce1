/*
 * Defines the warehouse reference table editor and guards both delete and interval termination
 * against links in other tables. The columns are the code, three names, four address lines, phone,
 * fax, telex and a public flag, and VP_Whs is the form page. Both guarded actions ask the client
 * HTVerifier, at the current time, whether UN_COF_WHS or UN_WHS_CMP holds the selected warehouse
 * code. actionPerformed sends Terminate_Interval to terminateInterval_ext and passes other
 * commands, and terminations that are allowed, to the superclass.
 */
package un.asyref.UNWHSTAB.client;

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

import un.asyref.UNWHSTAB.C_UNWHSTAB;
import un.asyref.UNWHSTAB.D_UNWHSTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNWHSTAB extends VD_HTE_Ext implements C_UNWHSTAB  {
public void defineClientEditor() {
        addColumnText("WHS_COD", lng("WHS_COD"), "UN17");
        addColumnText("WHS_NAM", lng("WHS_NAM"), "UN35");
        addColumnText("WHS_NAM2", lng("WHS_NAM2"), "UN35");
        addColumnText("WHS_NAM3", lng("WHS_NAM3"), "UN35");
        addColumnText("WHS_ADR", lng("WHS_ADR"), "UN35");
        addColumnText("WHS_AD2", lng("WHS_AD2"), "UN35");
        addColumnText("WHS_AD3", lng("WHS_AD3"), "UN35");
        addColumnText("WHS_AD4", lng("WHS_AD4"), "UN35");
        addColumnText("WHS_TEL", lng("WHS_TEL"), "N15");
        addColumnText("WHS_FAX", lng("WHS_FAX"), "N15");
        addColumnText("WHS_TLX", lng("WHS_TLX"), "N15");
        // Values and labels pair by position: 0 shows No and 1 shows Yes.
        addColumnChoice("WHS_PUB", lng("Public"), new Integer[]{0,1}, new String[]{lng("No"),lng("Yes")});
	setStartTimePattern("dd/MM/yyyy");
	setEndTimePattern("dd/MM/yyyy");
}
    public void setVisualPageDefault(VP_AbstractEditor vp) {
      vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Whs_tab_Bg.jpg"), 3);
      vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
      vp.setRowMargin(3);
      vp.setRowHeight(15);
    }
public void initRules() {
		super.initRules();
}
public VP_HTE_Ext createVP_HTE_Ext() {
	return new VP_Whs();
}

/**
 * Deletes a warehouse only when no UN_COF_WHS or UN_WHS_CMP link exists for its code at the current
 * time, or when those links' VALID_TO already lies in the past. An open-ended link, with VALID_TO null,
 * blocks the delete and shows a message.
 */
public void del_base_actionPerformed(ActionEvent e) {
    DebugOutput.print("Start Special Delete ");
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    int srow =getTable().getSelectedRow();
    // With no selection, getSelectedRow gives -1 and the plain superclass delete at the end runs
    // without any check.
    if (srow >=0){
          D_UNWHSTAB doc=(D_UNWHSTAB)getDocument();
          Date endDate1=null;
          Date endDate2=null;
          row=rpage.get(srow);
          // The current instant is the reference date for every lookup below.
          final Date wde = new Date(System.currentTimeMillis());
          HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
          // contains gates each find, so a find iterator's next is only read after a match was
          // reported.
          boolean found = verifier.contains("UN_COF_WHS",wde,new String[] {"WHS_COD"},new Object[] {row.get(getColumnIndex("WHS_COD"))});
          boolean found1 = verifier.contains("UN_WHS_CMP",wde,new String[] {"WHS_COD"},new Object[] {row.get(getColumnIndex("WHS_COD"))});
          if ((!found)&&(!found1))
             {
             super.del_base_actionPerformed(e);
             return;
             }
          if (found)
             endDate1=  (Date)verifier.find("UN_COF_WHS",wde,"VALID_TO","WHS_COD",row.get(getColumnIndex("WHS_COD"))).next();
          if (found1)
             endDate2=  (Date)verifier.find("UN_WHS_CMP",wde,"VALID_TO","WHS_COD",row.get(getColumnIndex("WHS_COD"))).next();
          // Open-ended links are handled first, so the date test below compares only non-null
          // dates.
          if ((found && (endDate1==null))||(found1&&(endDate2==null)))
               {
               KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
               return;
               }
          // Date.before is strict: with now at 10:00, an end of 09:00 lets the delete go on, while
          // an end of exactly 10:00 or later blocks it.
          if (((endDate1!=null)&&!(endDate1.before(wde))) || ((endDate2!=null)&&!(endDate2.before(wde))))
               {
               KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
               return;
               }
        super.del_base_actionPerformed(e);
        return;
        }
    super.del_base_actionPerformed(e);
  }
public void actionPerformed(ActionEvent event) {
        // With no selected form, or a selected page that is not an HTE_VisualPage, every command
        // is dropped, not only Terminate_Interval.
        VisualForm f = getSelectedForm();
        if (f==null)
            return;
        VisualPage p = f.getSelectedPage();
        if (!(p instanceof HTE_VisualPage))
            return;
        if ("Terminate_Interval".equals(event.getActionCommand())) {
            // Terminate_Interval reaches the superclass only when terminateInterval_ext returns
            // false, meaning no link blocked it.
            boolean result = terminateInterval_ext();
            if (result) {
              return;
            }
       }
       super.actionPerformed(event);
}

/**
 * Returns true when termination is blocked and the message has already been shown. It returns
 * false when there is no selection or no blocking link. Nothing is terminated here; the caller's
 * superclass call does that.
 */
public boolean terminateInterval_ext() {
    boolean result=false;
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    int srow =getTable().getSelectedRow();
    if (srow >=0){
          D_UNWHSTAB doc=(D_UNWHSTAB)getDocument();
          row=rpage.get(srow);
          final Date wde = new Date(System.currentTimeMillis());
          HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
          Date endDate1=null;
          Date endDate2=null;
          boolean found = verifier.contains("UN_COF_WHS",wde,new String[] {"WHS_COD"},new Object[] {row.get(getColumnIndex("WHS_COD"))});
          boolean found1 = verifier.contains("UN_WHS_CMP",wde,new String[] {"WHS_COD"},new Object[] {row.get(getColumnIndex("WHS_COD"))});
          if (found)
             endDate1=  (Date)verifier.find("UN_COF_WHS",wde,"VALID_TO","WHS_COD",row.get(getColumnIndex("WHS_COD"))).next();
          if (found1)
             endDate2=  (Date)verifier.find("UN_WHS_CMP",wde,"VALID_TO","WHS_COD",row.get(getColumnIndex("WHS_COD"))).next();
          if ((found && (endDate1==null))||(found1&&(endDate2==null)))
               {
                 KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
                 result=true;
                 }
          else if (((endDate1!=null)&&!(endDate1.before(wde))) || ((endDate2!=null)&&!(endDate2.before(wde))))
               {
                 KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
             result=true;
               }
    }
 return result;
}

    public String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
    }
}
