/*
 * Builds the detail form for one non-working-day record and keeps its key fields read-only once
 * the record exists. The constructor applies the skin in initVisualPage, then the labels and
 * controls. initFacets binds each control to an element of the document's Form data set. initRules
 * installs a cell verifier that switches the office code, non-working date and starting date
 * controls on or off depending on the row's original office code. Both initFacets and initRules
 * cast getDocument() to D_UNHOLTAB, so the page must be attached to that document.
 */
package un.asyref.UNHOLTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHOLTAB.C_UNHOLTAB;
import un.asyref.UNHOLTAB.D_UNHOLTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual Page class for UNHOLTAB.<br>
 * VP_Hol is a class that model the detail page.<br>
 * The following logic has been added to the regular detail page view: <br>
 * <ul>
 * <li> the office code, starting date and non-working date cant be changed once set.
 * </ul>
 */

public class VP_Hol extends VP_HTE_Ext implements  C_UNHOLTAB{
  
  /**
   * Field initializers run after super() returns, so the controls below already exist when the
   * following calls run.
   */
  public VP_Hol() {
    super();
    initVisualPage();
    initVisualControlsI18n();
  }
  
  
  //----------------------------- Visual Controls
  
  private transient KComboBox       Fld_HolOfficeCode = new KComboBox();
  /**
   * These controls are placed by initVisualControls, bound by initFacets and locked or unlocked by
   * the verifier in initRules.
   */
  private transient KPopupBox Fdt_NonWorkDate = new KPopupBox();
  private transient KComboBox       Fld_HolFla   = new KComboBox();
  private transient KPopupBox Fdt_StartingDate= new KPopupBox();
  private transient KPopupBox Fdt_EndingDate  = new KPopupBox();
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // VISUAL SKIN (Colors,Fonts and other wonders ) ///////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  
  /** Set visual page properties and  defaults */
  @Override
  public void initVisualPage() {
    setSize(400,300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg") ,3);
    setDefaultKTitleStripeColor( Color.WHITE, new Color(187,1,1,255), true );
    setDefaultKTitleStripeFont( new Font("Arial",Font.BOLD,12) );
    setDefaultKTitleStripeBorder( (Border)AWVisualTemplate.borders.get(1)) ;
    setDefaultPageBorder(underlineFieldBorder);
    setDefaultFocusedJTextFieldColor(new Color(0,0,51,255) ,new Color(222,222,253,255) ,true);
    setDefaultJTextFieldBorder( (Border)AWVisualTemplate.borders.get(1) );
    setDefaultJTextFieldColor(  new Color(0,0,51,255)    ,new Color(235,233,237,255) ,false );
    setDefaultErrorJTextFieldBorder( (Border)AWVisualTemplate.borders.get(2));
    // Error fields get a light red fill and warning fields a light yellow one, while focused error
    // and focused warning fields share the same light violet fill.
    setDefaultErrorJTextFieldColor(  new Color(0,0,51,255),  new Color(255,159,159,255)   ,false );
    setDefaultWarningJTextFieldBorder( (Border)AWVisualTemplate.borders.get(3));
    setDefaultWarningJTextFieldColor(  new Color(0,0,51,255),  new Color(255,255,153,255)   ,false );
    setDefaultFocusedJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4) );
    setDefaultFocusedErrorJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4) );
    setDefaultFocusedErrorJTextFieldColor(  new Color(0,0,51,255),  new Color(247,210,247,255), true  );
    setDefaultFocusedWarningJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4) );
    setDefaultFocusedWarningJTextFieldColor(  new Color(0,0,51,255),  new Color(247,210,247,255)   ,true );
    setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
    setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
    setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
    
  }
  
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  // VISUAL CONTROLS /////////////////////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////////////////////////////////////////
  
  public void initVisualControls() {
    addTitleStripe(0,4,209,24,lng("Non-working days"));
    
    // Each control sits below its label near the same x: 23 pixels lower on the top row (39 to 62)
    // and 27 lower on the second (98 to 125).
    add( 16, 39, 90, 20, lng("Office Code")); 
    add(247, 39, 90, 20, lng("Starting date")); 
    add(363, 39, 90, 20, lng("Ending date")); 
    add( 16, 98,130, 20, lng("Non Working Date"));
    add(210, 98,130, 20, lng("Non-working day"));

    add(240, 62,100, 20, Fdt_StartingDate,lng("Starting date"));
    add(359, 62,100, 20, Fdt_EndingDate,lng("Ending date"));

    add( 16, 62,100, 20, Fld_HolOfficeCode,lng("Office code"));
    add( 16,125,166, 20, Fdt_NonWorkDate ,lng("Non Working Date"));
    add(205,125,166, 20, Fld_HolFla,lng("Non-working day"));
    
  }
  
  
  
  @Override
  public void initFacets() {
    super.initFacets();
    D_UNHOLTAB doc = (D_UNHOLTAB) getDocument();
    DataSet formData = doc.ds("Form");
    
    // The office code combo box takes its entries from the UN_CUO_TAB lookup through doc.ht and
    // writes the selection to CUO_COD, with CUO_CODNAM passed as the column argument.
    addFacetHistorize( Fld_HolOfficeCode, formData.de("CUO_COD"), doc.ht("UN_CUO_TAB",0), "CUO_CODNAM");
    
    addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
    // Only the ending date uses the human-date variant of the date facet; the starting and
    // non-working dates use the plain one.
    addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
    addFacetDate( Fdt_NonWorkDate,formData.de("HOLIDAY"),"Date");
    
    VisualFacetJComboBox cbx  ;
    // Stored values 0, 1 and the empty string are paired by position with No, Yes and null, so a
    // blank HOL_FLA still matches an entry.
    cbx = new VisualFacetJComboBox(formData.de("HOL_FLA"),Fld_HolFla, new String[]{"0","1",""}, new String[]{"No","Yes",null} );
    addVisualFacet(  cbx );
    
  }
  
  
  /** Locks the office code, non-working date and starting date of rows already stored.
   */
  @Override
  public void initRules(){
    CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
      public void verify(Object value, RestrictedDataPage page, int row, int column) {
        // Only the row's original CUO_COD decides the outcome; value and column are not read.
        TableRow r = page.get(row);
        D_UNHOLTAB doc = (D_UNHOLTAB) getDocument() ;
        java.util.Date sysDate = new java.util.Date(System.currentTimeMillis()) ;
        // A null or empty original office code opens the key fields for input, so a new row with
        // null there gets all three controls enabled and editable.
        if( (r.getOriginal(doc.getColumnIndex("CUO_COD"))==null ) || ("".equals(r.getOriginal(doc.getColumnIndex("CUO_COD")))) ) {
          Fld_HolOfficeCode.setEnabled(true);
          Fld_HolOfficeCode.setEditable(true);
          Fdt_NonWorkDate.setEnabled(true);
          Fdt_NonWorkDate.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
        }else {
          // Once an original office code exists, the office code, non-working date and starting
          // date controls are disabled.
          Fld_HolOfficeCode.setEnabled(false);
          Fld_HolOfficeCode.setEditable(false);
          Fdt_NonWorkDate.setEnabled(false);
          Fdt_NonWorkDate.setEditable(false);
          Fdt_StartingDate.setEnabled(false);
        }
      }
    };
    
    D_UNHOLTAB doc =(D_UNHOLTAB)getDocument();
    // The rule is registered at the CUO_COD column and again at the index equal to
    // getColumnCount(), one past the last column index.
    doc.addCellVerifierAtColumn( doc.getColumnIndex("CUO_COD"),  chkLockFieldRule);
    doc.addCellVerifierAtColumn( doc.getColumnCount(),  chkLockFieldRule);
  }
  
  
  /**
   * Resolves the text for a label key through IntlObj under the un.asyref message group.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref",property);
  }
  
  transient Border border = null;
  
  
  
}
