/*
 * Builds the detail form for one customs officer. initVisualPage sets colours, borders and fonts,
 * initVisualControls places the labels and four fields at fixed coordinates, and initFacets binds
 * those fields to COF_COD, VALID_FROM, VALID_TO and COF_NAM of the document's "Form" data set.
 * initRules registers one cell verifier that locks the code field and the starting date once the
 * row has a stored, non-empty original code, and unlocks them otherwise.
 */
package un.asyref.UNCOFTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCOFTAB.C_UNCOFTAB;
import un.asyref.UNCOFTAB.D_UNCOFTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cof extends VP_HTE_Ext
                        implements C_UNCOFTAB
{
  /**
   * These field instances are created with the page and shared by the layout, the facet bindings
   * and the verifier rule, which enables and disables them.
   */
  private transient KTextField Fld_CofCode = new KTextField();
  private transient KTextField Fld_CofName = new KTextField();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();
  
  public VP_Cof()
  {
    super();
    initVisualPage();
    initVisualControlsI18n();
  }
  
  /**
   * Initialise attributs d'une page visuelle
   */
  public void initVisualPage()
  {
    //---------------------------------
    setSize(400, 300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 
                       3);
    setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
    setDefaultKTitleStripeFont(new Font("Arial", 1, 12));            // Bold(Gras), 12
    setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
    setDefaultPageBorder(underlineFieldBorder);
    // Focused Textfields
    setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),        // blue Color
                                    new Color(222, 222, 253, 255), true);
    setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
    setDefaultJTextFieldColor(new Color(0, 0, 51, 255), 
                              new Color(235, 233, 237, 255), false);
    // Colonne en erreur
    setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
    setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),              // blue Color
                                   new Color(255, 159, 159, 255), false);

    // Colonne en warning
    setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
    setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), 
                                     new Color(255, 255, 153, 255), false);

    // Colonne ayant le focus
    setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));

    // Colonne ayant le focus et en erreur
    setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), 
                                          new Color(247, 210, 247, 255), true);
  
    // Colonne ayant le focus et en Warning
    setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), 
                                            new Color(247, 210, 247, 255), true);
    // Libellés :
    setDefaultJLabelFont(new Font("Arial", 1, 12));                       // Bold(Gras), 12
    setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
    setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
  }
  
  public void initVisualControls()
  {
    // Each label at y=32 sits above its field at y=64, and the name label at y=92 sits above the
    // name field at y=112; the title stripe spans the full 400-pixel page width.
    addTitleStripe( 0,   4, 400,  24, lng("Customs Officers"));
    add(        16,  32,  84,  24, lng("Code"));
    add(        158,  32,  84,  24, lng("Starting date"));
    add(        268,  32,  84,  24, lng("Ending date"));
    add(        16,  92,  84,  24, lng("Name"));
   
    add(        28,  64, 120,  20, Fld_CofCode, lng("Examining Officer code")       );
    add(   170,  64, 100,  20, Fdt_StartingDate, lng("Starting date"));
    add(   280,  64, 100,  20, Fdt_EndingDate, lng("Ending date"));
    add(        28, 112, 350,  20, Fld_CofName, lng("Examining Officer Name")       );
   
  }
  
  public void initFacets()
  {
    super.initFacets();
 
    Document doc = this.getDocument();
    DataSet formData = doc.ds("Form");
    
    // The code and name formats match the "UN17" and "X35" columns that VD_UNCOFTAB defines for
    // the grid.
    addFacetText(Fld_CofCode, 
                 formData.de("COF_COD"),
                 "UN17");
    addFacetDate(Fdt_StartingDate, 
                    formData.de("VALID_FROM"), 
                    "Date");
    // Only the ending date is bound as a human date; the starting date uses a plain date facet.
    addFacetDateWithHumanDate(Fdt_EndingDate, 
    		                  formData.de("VALID_TO"), 
                              "Date");
    addFacetText(Fld_CofName, 
                 formData.de("COF_NAM"),
                 "X35");
  }
  
  public void initRules()
  {
	  // The check reads getOriginal, the value the row was loaded with rather than the edited one,
	  // so a new row stays editable even after a code has been typed into it.
	  CellVerifierRule chkLockFieldRule = new CellVerifierRule()
    {
      public void verify(Object value, RestrictedDataPage page, int row, int column)
      {
    	java.util.Date wde;
        TableRow r = page.get(row);
        D_UNCOFTAB doc = (D_UNCOFTAB)getDocument();
        
        wde = new Date(System.currentTimeMillis());
        
        // An already stored code and its starting date can no longer be changed
        if(r.getOriginal(doc.getColumnIndex("COF_COD")) != null && (!"".equals(r.getOriginal(doc.getColumnIndex("COF_COD")))))
        {
          // Locking disables the code field and makes it read-only, but only disables the starting
          // date box, whereas unlocking restores both enabled and editable on both controls.
          Fld_CofCode.setEnabled(false);
          Fld_CofCode.setEditable(false);
          Fdt_StartingDate.setEnabled(false);
        }
        else
        {
          Fld_CofCode.setEnabled(true);
          Fld_CofCode.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
          
        }
      }
    };
    
    D_UNCOFTAB doc = (D_UNCOFTAB)getDocument();  // Get reference to document (instance of D_XXX)
    // The same rule object is attached to the code column and to the index equal to the column
    // count.
    doc.addCellVerifierAtColumn(doc.getColumnIndex("COF_COD"),chkLockFieldRule);  // Add cell verifier at column state.
    doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);          // Add cell verifier on location after last column
  }
  
  /**
   * Returns the localized message of the "un.asyref" bundle.
   */
  private static String lng(String property){
  	// Uses the same bundle as VD_UNCOFTAB.lng, so both classes resolve a given text to the same
  	// message.
  	return IntlObj.createMessage("un.asyref", property);
  }
  
  transient Border border = null;
  
} // close class VP_Cof
