/*
 * Client table editor for transit sheds: it defines the columns and date patterns, supplies the
 * VP_Shd form page, and guards row delete and interval termination. Both guarded actions read the
 * selected row's SHD_COD and ask the history verifier whether UN_COF_SHD, UN_SHD_CAR, UN_SHD_CMP,
 * UN_SHD_DEC or SHD_CUO holds a record with that code that is valid now. A found record blocks the
 * action when its VALID_TO is empty or not before now; otherwise the action goes on to the
 * inherited behaviour. actionPerformed routes Terminate_Interval through terminateInterval_ext,
 * and a true result from it consumes the action.
 */
package un.asyref.UNSHDTAB.client;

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

import un.asyref.UNSHDTAB.C_UNSHDTAB;
import un.asyref.UNSHDTAB.D_UNSHDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNSHDTAB extends VD_HTE_Ext implements C_UNSHDTAB {

  private static final long serialVersionUID = 1L;

  // ---------------------------------------------------------------------------
  public void defineClientEditor() {
    // Each column gets a translated header and a format key; names and addresses use X35, the same
    // key VP_Shd gives their facets.
    addColumnText    (  "SHD_COD"      , lng("Transit shed code")                           , "ShdCod"     );
    addColumnText    (  "SHD_NAM"      , lng("Transit shed name")                           , "ShdNam"     );
    addColumnText    (  "SHD_NAM2"     , lng("Transit shed name 2")                         , "X35"        );
    addColumnText    (  "SHD_NAM3"     , lng("Transit shed name 3")                         , "X35"        );
    addColumnText    (  "SHD_ADR"      , lng("Address line 1")                              , "X35"        );
    addColumnText    (  "SHD_AD2"      , lng("Address line 2")                              , "X35"        );
    addColumnText    (  "SHD_AD3"      , lng("Address line 3")                              , "X35"        );
    addColumnText    (  "SHD_AD4"      , lng("Address line 4")                              , "X35"        );
    addColumnText    (  "SHD_TEL"      , lng("Telephone number")                            , "N15"        );
    addColumnText    (  "SHD_FAX"      , lng("Fax number")                                  , "N15"        );
    addColumnText    (  "SHD_TLX"      , lng("Telex number")                                , "N15"        );
    // The stored value is "0" or "1", shown as the translated No or Yes at the same array index.
    addColumnChoice  (  "SHD_PUB"      , lng("Public")                                      ,
                                         new String [] {"0"                                ,
                                                        "1"                                ,
                                                       },
                                         new String  [] {lng("No")                         ,
                                                         lng("Yes")                        ,
                                                       }
                                        );
    addColumnText    (  "SHD_CUO"      , lng("Customs office code")                         , "CuoCod"     );

    // Validity start and end are shown day first, then month, then the four-digit year.
    setStartTimePattern("dd/MM/yyyy");
    setEndTimePattern("dd/MM/yyyy");
  }

  // ---------------------------------------------------------------------------
  public void setVisualPageDefault(VP_AbstractEditor vp){
    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Shd_tab_Bg.jpg"), 3);
    vp.setBackgroundFilter(new Color(0xCC,0xCC,0xCC,0xFF),false);
    vp.setRowMargin(3);
    vp.setRowHeight(15);
  }

  /**
   * Only delegates, so the inherited rules apply unchanged.
   */
  @Override
    public void initRules() {
      super.initRules();
  }

  // ---------------------------------------------------------------------------
  /** Initialize the Visual Page */
  public VP_HTE_Ext createVP_HTE_Ext(){
    return new VP_Shd();
  }

  // ---------------------------------------------------------------------------
  /** This method is called when a line is deleted. */
  public void del_base_actionPerformed(ActionEvent ae) {
    // The standard delete is called at most once on any path: directly when nothing references the
    // code, after both dependency checks pass, or at the end when no row is selected.
    DebugOutput.print("Start Special Delete ");

    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    int srow = getTable().getSelectedRow();

    // With no selection (srow is -1) all checks are skipped and the fallback delete at the end
    // runs.
    if (srow >= 0) {
      D_UNSHDTAB doc = (D_UNSHDTAB)getDocument();
      Date wde;
      Date endDate1 = null;
      Date endDate2 = null;
      Date endDate3 = null;
      Date endDate4 = null;
      Date endDate5 = null;
      boolean found  ;
      boolean found1 ;
      boolean found2 ;
      boolean found3 ;
      boolean found4 ;


      row = rpage.get(srow);
      // One timestamp is taken and used for every lookup and comparison, so all five tables are
      // judged at the same instant.
      wde = new Date(System.currentTimeMillis());
      HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

      found  = verifier.contains("UN_COF_SHD", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found1 = verifier.contains("UN_SHD_CAR", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found2 = verifier.contains("UN_SHD_CMP", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found3 = verifier.contains("UN_SHD_DEC", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found4 = verifier.contains("SHD_CUO", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;

      // When none of UN_COF_SHD, UN_SHD_CAR, UN_SHD_CMP, UN_SHD_DEC and SHD_CUO references the code,
      // the standard delete runs at once.
      if(!found && !found1 && !found2 && !found3 && !found4) {
	    super.del_base_actionPerformed(ae);
	    return;
      } else {
	if(found){
	    // Only the first VALID_TO returned by the iterator is read, so when several records match,
	    // just one end date is checked.
	    endDate1 = (Date)verifier.find("UN_COF_SHD", wde, "VALID_TO", "SHD_COD",row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found1){
	    endDate2 = (Date)verifier.find("UN_SHD_CAR", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found2){
	    endDate3 = (Date)verifier.find("UN_SHD_CMP", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found3){
	    endDate4 = (Date)verifier.find("UN_SHD_DEC", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found4){
	    endDate5 = (Date)verifier.find("SHD_CUO", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}

	// A found reference with no end date is open-ended and always blocks the delete.
	if((found && endDate1==null)||(found1 && endDate2==null)||(found2 && endDate3==null) ||(found3 && endDate4==null) ||(found4 && endDate5==null) ){
	    KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
	} else {
	    // only dependencies that were actually found carry an end date
	    if((found && !endDate1.before(wde)) || (found1 && !endDate2.before(wde)) || (found2 && !endDate3.before(wde)) || (found3 && !endDate4.before(wde)) || (found4 && !endDate5.before(wde)) ){
		KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "This row has a dependency with another table");
	    } else {
		// Example: a UN_SHD_CAR record ending yesterday and no other hits passes both checks, so
		// the row is deleted; one ending tomorrow shows the message instead.
		super.del_base_actionPerformed(ae);
	    }
	}
	// Returning here keeps the fallback delete below from running a second time.
	return;
      }
    }
    super.del_base_actionPerformed(ae);
  }

  // ---------------------------------------------------------------------------
  /** Intercepts the Action "Terminate_Interval" */
   public void actionPerformed(ActionEvent ae) {

    // With no selected form, or a page that is not an HTE_VisualPage, the event is dropped and not
    // even the inherited handler sees it.
    VisualForm f = getSelectedForm();
    if(f == null) return;
    VisualPage p = f.getSelectedPage();
    if(!(p instanceof HTE_VisualPage)) return;
    if ("Terminate_Interval".equals(ae.getActionCommand())) {

	// true means termination was refused and a message shown, so the inherited handler is skipped;
	// false passes the action on to it.
	boolean result = terminateInterval_ext();
	if(result == true){
	    return;
	}
    }
    super.actionPerformed(ae);
  }

  // ---------------------------------------------------------------------------
  /** Terminate_interval */
  public boolean terminateInterval_ext() {
    // The method returns true when termination must be refused, after showing the message, and
    // false when nothing blocks it, including when no row is selected.
    boolean result = false;
    RestrictedDataPage rpage = get_D_HTE().getRestrictedPage();
    TableRow row = null;
    int srow = getTable().getSelectedRow();

    if (srow >= 0) {
      D_UNSHDTAB doc = (D_UNSHDTAB)getDocument();

      Date wde;
      Date endDate1 = null;
      Date endDate2 = null;
      Date endDate3=null;
      Date endDate4=null;
      Date endDate5=null;
      boolean found  ;
      boolean found1 ;
      boolean found2 ;
      boolean found3 ;
      boolean found4 ;

      row = rpage.get(srow);
      wde = new Date(System.currentTimeMillis());
      HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);


      found  = verifier.contains("UN_COF_SHD", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found1 = verifier.contains("UN_SHD_CAR", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found2 = verifier.contains("UN_SHD_CMP", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found3 = verifier.contains("UN_SHD_DEC", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;
      found4 = verifier.contains("SHD_CUO", wde,  new String[]{"SHD_COD"} ,new Object[]{row.get(getColumnIndex("SHD_COD"))}) ;

      // As in the delete check, only the first VALID_TO per table is read.
      if(found){
	    endDate1 = (Date)verifier.find("UN_COF_SHD", wde, "VALID_TO", "SHD_COD",row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found1){
	    endDate2 = (Date)verifier.find("UN_SHD_CAR", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found2){
	    endDate3 = (Date)verifier.find("UN_SHD_CMP", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found3){
	    endDate4 = (Date)verifier.find("UN_SHD_DEC", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}
	if(found4){
	    endDate5 = (Date)verifier.find("SHD_CUO", wde, "VALID_TO", "SHD_COD", row.get(getColumnIndex("SHD_COD"))).next();
	}


      // Any open-ended reference, one whose end date is null, refuses the termination.
      if((found && endDate1==null)||(found1 && endDate2==null)||(found2 && endDate3==null)||(found3 && endDate4==null)||(found4 && endDate5==null))
      {
	KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
	result = true;
      } else {
	// Each found end date must be strictly before wde. A reference ending exactly at wde blocks
	// the termination.
	if((!found || endDate1.before(wde)) && (!found1 || endDate2.before(wde)) && (!found2 || endDate3.before(wde)) && (!found3 || endDate4.before(wde)) && (!found4 || endDate5.before(wde))) {
	    // Example: with only UN_SHD_DEC found and its end date a day before wde, every clause is
	    // true and the action is let through.
	    result = false;
	}
	else{
	    KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Impossible To terminate this row : This row has a dependency with another table");
	    result = true;
	}
      }
    }
    return result;
    }
    public String lng(String property) {
        // Messages come from the un.asyref bundle.
        return IntlObj.createMessage("un.asyref",property);
    }
}
