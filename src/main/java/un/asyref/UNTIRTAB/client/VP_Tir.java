/*
 * Builds the associations form page, with its styling defaults, positioned labels and edit
 * controls, bindings from each control to the Form data set, and a cell verifier that locks key
 * fields. The constructor runs initVisualPage for the styling and then initVisualControlsI18n. The
 * country code and the country description are both bound through the UN_CTY_TAB lookup. The
 * verifier enables or disables the country, rank and starting-date controls depending on whether
 * the current row's original country code is set.
 */
package un.asyref.UNTIRTAB.client;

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
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTIRTAB.C_UNTIRTAB;
import un.asyref.UNTIRTAB.D_UNTIRTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tir extends VP_HTE_Ext implements C_UNTIRTAB
{
  public VP_Tir()
  {
    initVisualPage();
    initVisualControlsI18n();
  }
  
  /**
   * Sets the page size and default colours, fonts and borders for each control state: error fields
   * get a pink background, warnings yellow, focused fields light blue, and each state takes a
   * border from AWVisualTemplate.borders keyed 0 to 4.
   */
  public void initVisualPage()
  {
    setSize(400, 300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
    setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
    setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
    setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(1)));
    setDefaultPageBorder(underlineFieldBorder);
    setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
    setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(1)));
    setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
    setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(2)));
    setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
    setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(3)));
    setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(4)));
    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(4)));
    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(4)));
    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
    setDefaultJLabelFont(new Font("Arial", 1, 12));
    setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
    setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(Integer.valueOf(0)));
    
  }


  public void initVisualControls()
  {
    addTitleStripe(0, 4, 209, 24, lng("Associations"));
 
    // Labels
    add(16, 39, 55, 20, lng("Country"));
    add(128, 39, 90, 20, lng("Rank"));
    add(247, 39, 90, 20, lng("Starting date"));
    add(363, 39, 90, 20, lng("Ending date"));
    add(16, 98, 90, 20, lng("Name"));
    add(16, 161, 90, 20, lng("Address"));
    add(319, 161, 90, 20, lng("Address2"));
    add(16, 223, 90, 20, lng("Address3"));
    add(318, 223, 160, 20, lng("Countries Description"));

    // Edit controls
    add(16, 62, 84, 20, Fld_TirCty, lng("Association country code"));
    add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
    add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
    add(124, 62, 100, 20, Fld_TirRnk, lng("Association Rank"));
    add(16, 125, 166, 20, Fld_TirName, lng("Association, name"));
    add(16, 186, 245, 20, Fld_TirAddress, lng("Association, Address"));
    add(318, 186, 245, 20, Fld_TirAddress2, lng("Association, Address1"));
    add(16, 246, 245, 20, Fld_TirAddress3, lng("Association, Address2"));
    add(318, 246, 245, 20, Fld_CtyDsc, lng("Countries Description"));
 
  }


  // Binds the form fields to the same columns as VD_UNTIRTAB
  
  public void initFacets()
  {
    super.initFacets();
    D_UNTIRTAB doc = (D_UNTIRTAB)getDocument();
    DataSet formData = doc.ds("Form");
    
    // Both combos read UN_CTY_TAB and show CTY_CODNAM, but the country code uses index 0 of that
    // table and the description uses index 3.
    addFacetHistorize(Fld_TirCty, formData.de("TIR_CTY"), doc.ht("UN_CTY_TAB", 0), "CTY_CODNAM");
    addFacetText(Fld_TirRnk, formData.de("TIR_RNK"), "N2");
    addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
    // Only the ending date uses the human-date facet, while the starting date gets a plain date
    // facet.
    addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
    addFacetText(Fld_TirName, formData.de("TIR_NAM"), "X35");
    addFacetText(Fld_TirAddress, formData.de("TIR_AD1"), "X35");
    addFacetText(Fld_TirAddress2, formData.de("TIR_AD2"), "X35");
    addFacetText(Fld_TirAddress3, formData.de("TIR_AD3"), "X35");
    addFacetHistorize(Fld_CtyDsc, formData.de("CTY_DSC"), doc.ht("UN_CTY_TAB", 3), "CTY_CODNAM");
  }
  
  public void initRules()
  {
    // Locks country, rank and starting date once the row has a stored country code
    CellVerifierRule chkLockFieldRule = new CellVerifierRule()
    {
      public void verify(Object value, RestrictedDataPage page, int row, int column)
      {
        // The decision uses the row's original value, not the edited one, so a new row stays
        // editable even after a country has been typed into it.
        TableRow r = page.get(row);
        D_UNTIRTAB doc = (D_UNTIRTAB)VP_Tir.this.getDocument();
        Date today = new Date(System.currentTimeMillis());
        
        // A null original and an empty original both count as an unsaved row, which unlocks the
        // fields.
        if ((r.getOriginal(doc.getColumnIndex("TIR_CTY")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("TIR_CTY")))))
        {
          Fld_TirCty.setEnabled(false);
          Fld_TirCty.setEditable(false);

          Fld_TirRnk.setEnabled(false);
          Fld_TirRnk.setEditable(false);
          
          // The starting-date picker is disabled as well, so a stored row keeps its validity
          // start.
          Fdt_StartingDate.setEnabled(false);
        }
        else
        {
          Fld_TirCty.setEnabled(true);
          Fld_TirCty.setEditable(true);
          
          Fld_TirRnk.setEnabled(true);
          Fld_TirRnk.setEditable(true);
          
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
        }
        
      }
      
    };
    D_UNTIRTAB doc = (D_UNTIRTAB)getDocument();
    // One shared rule instance is attached to the country column, the rank column and the index
    // returned by getColumnCount.
    doc.addCellVerifierAtColumn(doc.getColumnIndex("TIR_CTY"), chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnIndex("TIR_RNK"), chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
  }

  private static String lng(String property)
  {
    return IntlObj.createMessage("un.asyref", property);
  }

  /**
   * The controls are created by field initializers, which run before the constructor body, so
   * initVisualPage and the later setup steps can use them right away.
   */
  private transient KComboBox Fld_TirCty = new KComboBox();
  private transient KTextField Fld_TirRnk = new KTextField();
  private transient KTextField Fld_TirName = new KTextField();
  private transient KTextField Fld_TirAddress = new KTextField();
  private transient KTextField Fld_TirAddress2 = new KTextField();
  private transient KTextField Fld_TirAddress3 = new KTextField();
  private transient KComboBox Fld_CtyDsc = new KComboBox();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();
  transient Border border = null;
}
