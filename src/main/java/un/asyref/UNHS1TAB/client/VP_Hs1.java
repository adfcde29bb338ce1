/*
 * Builds the detail form for one harmonized-system section record and keeps its section code and
 * starting date fixed once the record exists. The constructor applies the skin, then the labels
 * and controls. initFacets binds the code, validity dates, description, note text and national
 * note to elements of the Form data set. initRules installs a verifier that enables or disables
 * the code and starting date controls depending on the row's original HS1_COD. getDocument() must
 * return a D_UNHS1TAB for the casts in initFacets and initRules.
 */
package un.asyref.UNHS1TAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHS1TAB.C_UNHS1TAB;
import un.asyref.UNHS1TAB.D_UNHS1TAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Visual Page class for UNHS1TAB.<br>
 * VP_Hs1 is a class that model the detail page.<br>
 * The section code and starting date cant be changed once set.<br>
 */

public class VP_Hs1 extends VP_HTE_Ext implements  C_UNHS1TAB{
  
	/**
	 * Field initializers run after super() returns, so the controls below already exist when the
	 * following calls run.
	 */
	public VP_Hs1() {
	  super();
	  initVisualPage();
	  initVisualControlsI18n();
	}
	
	
	//----------------------------- Visual Controls
	
	private transient KTextField  Fld_Hs1Cod = new KTextField();
	/**
	 * The description and the harmonized-system note are scrolling text areas, and the national
	 * note is a combo box filled from a lookup in initFacets.
	 */
	private transient KTextAreaScroll  Fld_Hs1Dsc = new KTextAreaScroll();
	private transient KTextAreaScroll  Fld_Hs1Not = new KTextAreaScroll();
	private transient KComboBox        Fld_NotCod = new KComboBox();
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
  	addTitleStripe(0,4,209,24,lng("Sections"));
    // Labels sit at y 39, 98, 246 and 303, with each control 23 pixels below except the
    // description area, which is 27 below at 125; the national note row comes above the
    // harmonized-system note.
    add( 16, 39, 55, 20, lng("Code"));       
    add(247, 39, 90, 20, lng("Starting date")); 
    add(363, 39, 90, 20, lng("Ending date")); 
    
    add( 16, 98,170, 20, lng("Section description"));
    add( 16,303,230, 20, lng("Harmonized system note"));    
    add( 16,246, 90, 20, lng("National note"));       
     
    add( 16, 62, 84, 20, Fld_Hs1Cod,lng("Section code"));
    add(240, 62,100, 20, Fdt_StartingDate,lng("Starting date"));
    add(359, 62,100, 20, Fdt_EndingDate,lng("Ending date"));

    // Both areas extend past the 300-pixel height set in initVisualPage: 125 plus 100 for the
    // description and 326 plus 250 for the note.
    add( 16,125,580,100, Fld_Hs1Dsc,lng("Section description"));
    add( 16,326,447,250, Fld_Hs1Not,lng("Harmonized system note"));
    add( 16,269,245, 20, Fld_NotCod,lng("National note"));
    
  }
  
  
  
  @Override
  public void initFacets() {
  	super.initFacets();
  	D_UNHS1TAB doc = (D_UNHS1TAB) getDocument();
  	DataSet formData = doc.ds("Form");
    
    // The section code uses the UN2 format, the same as the HS1_COD grid column in VD_UNHS1TAB.
    addFacetText( Fld_Hs1Cod,formData.de("HS1_COD"),"UN2");
    addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
    addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
    // These memo formats differ from the X210 and X4000 formats used for the same columns in the
    // grid.
    addFacetMemo (Fld_Hs1Dsc,formData.de("HS1_DSC"),"X215*5*42");
    addFacetMemo (Fld_Hs1Not,formData.de("HS1_TXT"),"X410*10*40");
    // The national note entries come from the UN_NOT_TAB lookup; the last argument lists the
    // lookup columns NOT_COD, NOT_DSC and NOT_TXT, each followed by a number.
    addFacetHistorize( Fld_NotCod,formData.de("NOT_COD"), doc.ht("UN_NOT_TAB",0), 
      "NOT_COD [UN10] * 130; NOT_DSC 160;NOT_TXT 450;"
    );

  }
  
  
  /** Locks the section code and starting date of rows already stored.
   */
  @Override
  public void initRules(){
  	CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
      public void verify(Object value, RestrictedDataPage page, int row, int column) {
      	// Only the row's original HS1_COD decides the outcome; value and column are not read.
      	TableRow r = page.get(row);
      	D_UNHS1TAB doc = (D_UNHS1TAB) getDocument() ;
        // A non-null, non-empty original code locks the code and starting date, while a new row
        // with null there gets both made editable.
        if( (r.getOriginal(doc.getColumnIndex("HS1_COD"))!=null ) && ! ("".equals(r.getOriginal(doc.getColumnIndex("HS1_COD")))) ) {
          	Fld_Hs1Cod.setEnabled(false);
          	Fld_Hs1Cod.setEditable(false);
            Fdt_StartingDate.setEnabled(false);          	
        } else {
          Fld_Hs1Cod.setEnabled(true);
          Fld_Hs1Cod.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true); 
        }
      }
    };
    
    D_UNHS1TAB doc =(D_UNHS1TAB)getDocument();
    // Column lookups go through the D_HTE view of the same document.
    D_HTE t = (D_HTE) doc;
    doc.addCellVerifierAtColumn( t.getColumnIndex("HS1_COD"),  chkLockFieldRule);
    // The rule is registered at the HS1_COD column and again at the index equal to
    // getColumnCount(), one past the last column index.
    doc.addCellVerifierAtColumn( t.getColumnCount(),  chkLockFieldRule);
  }
  
  
  /**
   * Resolves the text for a label key through IntlObj under the un.asyref message group.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref",property);
  }
  
  transient Border border = null;

	
}
