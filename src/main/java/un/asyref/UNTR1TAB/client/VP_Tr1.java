/*
 * Form page for one basic nature of transaction row, holding a code, three descriptions, and a
 * validity start and end date. The constructor applies the page styling and then runs the
 * translated control setup. initFacets binds each field to an element of the document's Form data
 * set with its format. initRules attaches a cell verifier that locks or unlocks the code and
 * start-date fields depending on whether the current row already has a stored code. The same
 * widget fields are shared by the layout, the bindings and that verifier.
 */
package un.asyref.UNTR1TAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTR1TAB.C_UNTR1TAB;
import un.asyref.UNTR1TAB.D_UNTR1TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tr1 extends VP_HTE_Ext implements C_UNTR1TAB {

  /**
   * Marked transient, so serialization of the page skips these widgets.
   */
  private transient KTextField Fld_Tr1Code = new KTextField();
  private transient KTextField Fld_Tr1Name = new KTextField();
  private transient KTextField Fld_Tr1Name2 = new KTextField();
  private transient KTextField Fld_Tr1Name3 = new KTextField();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();


 transient Border border = null;

  public VP_Tr1() {
    super();
    initVisualPage();
    initVisualControlsI18n();
  }
  
  @Override
  public void initVisualPage() {
    setSize(400,300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
    setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
    setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD,12));
    setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
    setDefaultPageBorder(underlineFieldBorder);
    setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);
    setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
    setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
    setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
    setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
    setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
    setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
    setDefaultJLabelFont(new Font("Arial", Font.BOLD,12));
    setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
    setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
  }
  
  public void initVisualControls() {
    // Label rows sit at second coordinate 39, 98 and 161, and their inputs one row lower at 62,
    // 125 and 186, so each input appears below its caption.
    addTitleStripe(0,4,209,24,lng("Nature Of Transaction #1"));
    
    add(16,39,55,20,lng("Code"));
    add(247,39,90,20,lng("Starting date"));
    add(363,39,90,20,lng("Ending date"));
    add(16,98,90,20,lng("Description"));
    add(424,98,90,20,lng("Description 2"));
    add(16,161,90,20,lng("Description 3"));
    
    add(16,62,84,20,  Fld_Tr1Code,lng("Basic nature of transaction Code"));
    add(240,62, 100, 20, Fdt_StartingDate,lng("Starting date"));
    add(359,62,100,20, Fdt_EndingDate,lng("Ending date"));
    add(16,125, 350, 20, Fld_Tr1Name,lng("Basic nature of transaction description"));
    add(423,125,350,20, Fld_Tr1Name2,lng("Basic nature of transaction description 2"));
    add(16,186, 350, 20, Fld_Tr1Name3,lng("Basic nature of transaction description 3"));
  }

  @Override
  public void initFacets() {
    super.initFacets();
    D_UNTR1TAB doc = (D_UNTR1TAB)getDocument();
    DataSet ds = doc.ds("Form");

    // Code and description formats match the column formats declared in VD_UNTR1TAB (UN1 and X35).
    addFacetText(Fld_Tr1Code, ds.de("TR1_COD"),"UN1");
    addFacetDate(Fdt_StartingDate, ds.de("VALID_FROM"),"Date");
    // Only the ending date is bound with the human-date variant, while the starting date uses the
    // plain date facet.
    addFacetDateWithHumanDate(Fdt_EndingDate, ds.de("VALID_TO"),"Date");
    addFacetText(Fld_Tr1Name, ds.de("TR1_DSC"),"X35");
    addFacetText(Fld_Tr1Name2, ds.de("TR1_DSC2"),"X35");
    addFacetText(Fld_Tr1Name3, ds.de("TR1_DSC3"),"X35");
  }
  
  @Override
public void initRules() {   
	  // a stored row keeps its code and starting date locked
	  CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
          // The state is decided by the row's original TR1_COD value read through getOriginal; a
          // null or empty original value counts as a row without a stored code.
          public void verify(Object obj, RestrictedDataPage grp, final int row, final int col) {
              TableRow r = grp.get(row);
            D_UNTR1TAB doc = (D_UNTR1TAB)VP_Tr1.this.getDocument();
            Date today = new Date(System.currentTimeMillis());
 	   if(r.getOriginal(doc.getColumnIndex("TR1_COD")) != null &&
				!"".equals(r.getOriginal(doc.getColumnIndex("TR1_COD")))){
 		   // Locking disables the code field, makes it non-editable and disables the starting
 		   // date; the ending date and the descriptions are not touched.
 		   Fld_Tr1Code.setEnabled(false);
 		   Fld_Tr1Code.setEditable(false);
 		  Fdt_StartingDate.setEnabled(false);
 	   }
 	   else {
 		  // A row without a stored code re-enables both fields, so moving from a stored row to a
 		  // new one undoes an earlier lock.
 		  Fld_Tr1Code.setEnabled(true);
 		  Fld_Tr1Code.setEditable(true);
 		  Fdt_StartingDate.setEnabled(true);
 		  Fdt_StartingDate.setEditable(true);
 	   }	 
          }};
          D_UNTR1TAB doc = (D_UNTR1TAB)getDocument();
          // The verifier is registered twice: once on the TR1_COD column and once at index
          // getColumnCount(), one past the last column index.
          doc.addCellVerifierAtColumn(doc.getColumnIndex("TR1_COD"),chkLockFieldRule);
          doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	  }

  /** Resource loader */
  private static String lng(String s) {
    // Looks up s as a message key in the un.asyref bundle through IntlObj.
    return IntlObj.createMessage("un.asyref",s);
  }

}
