/*
 * Builds the single-record form for a budget code and ties it to the table document. The
 * constructor sets colours, fonts and borders, then calls initVisualControlsI18n.
 * initVisualControls places four labels and four inputs, and initFacets binds those same inputs to
 * the Form dataset. initRules installs a cell verifier that enables or disables the code field and
 * the starting date, depending on whether the row already holds a stored code. The four component
 * fields are shared by these methods, so the verifier switches the very components that initFacets
 * bound.
 */
package un.asyref.UNBUDTAB.client;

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
import un.asyref.UNBUDTAB.C_UNBUDTAB;
import un.asyref.UNBUDTAB.D_UNBUDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Bud extends VP_HTE_Ext implements C_UNBUDTAB {

  private transient KTextField Fld_BudCode = new KTextField();
  private transient KTextField Fld_BudDescription = new KTextField();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();

  public VP_Bud() {
    initVisualPage();
    initVisualControlsI18n();
  }

  /**
   *  Defini l'apparence par défaut de la page : fond, bordures,
   *  couleurs et polices des champs et libellés.
   */
  public void initVisualPage(){
    setSize(400, 300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
    setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1), true);
    setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
    setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

    setDefaultPageBorder(underlineFieldBorder);
    // Each field state (plain, error, warning, focused, focused error and focused warning) gets
    // its own foreground/background pair. The borders come from entries 1 to 4 of
    // AWVisualTemplate.borders, and labels use entry 0.
    setDefaultFocusedJTextFieldColor(new Color(0, 0, 51), new Color(222, 222, 253), true);
    setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
    setDefaultJTextFieldColor(new Color(0, 0, 51), new Color(235, 233, 237), false);
    setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
    setDefaultErrorJTextFieldColor(new Color(0, 0, 51), new Color(255, 159, 159), false);
    setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
    setDefaultWarningJTextFieldColor(new Color(0, 0, 51), new Color(255, 255, 153), false);

    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);
    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);

    setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
    setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
    setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
  }

  public void initVisualControls(){
    addTitleStripe(0, 4, 400, 24, lng("Budget Codes"));

    // Labels sit in two columns at x=30 and x=300, and inputs at x=150 and x=420. The rows are 30
    // pixels apart, at y=60 and y=90.
    add(30, 60, 80, 18, lng("Code"));
    add(300, 60, 100, 18, lng("Description"));
    add(30, 90, 150, 18, lng("Valid From"));
    add(300, 90, 20, 16, lng("To "));

    // Each input starts one pixel above its label and is two pixels taller: 59 to 79 against 60 to
    // 78. Both therefore share a vertical centre at 69.
    add(150, 59, 120, 20, Fld_BudCode, lng("Budget, code"));
    add(420, 59, 300, 20, Fld_BudDescription, lng("Budget, description"));
    add(150, 89, 120, 20, Fdt_StartingDate, lng("Valid From"));
    add(420, 89, 120, 20, Fdt_EndingDate, lng("To "));

  }


  public void initFacets() {
    // The superclass facets are set up first. The bindings below then tie each input to a Form
    // data element, passing UN17, X35 and Date as format codes.
    super.initFacets();
    Document doc = getDocument();
    DataSet formData = doc.ds("Form");
    addFacetText(Fld_BudCode, formData.de("BUD_COD"), "UN17");
    addFacetText(Fld_BudDescription, formData.de("BUD_DSC"), "X35");
    addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
    // Only the ending date uses the human-date variant of the date facet.
    addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");

  }

  /**
   *  on ne peut pas modifier le code une fois créé, mais on peut le créer
   */
  public void initRules() {
    // Runs when a watched cell changes, reading row r of the page to decide which inputs stay
    // editable.
    CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
      public void verify(Object prevValue, RestrictedDataPage page, int r, int c) {
        TableRow row = (TableRow)page.get(r);
        D_UNBUDTAB doc = (D_UNBUDTAB) getDocument();
        Date now = new Date(System.currentTimeMillis());

        // A row whose original BUD_COD is null or empty gets the code and starting date enabled.
        // For example, an original "" enables both, while an original "B01" disables them, even if
        // the user has since typed a new code.
        if (row.getOriginal(doc.getColumnIndex("BUD_COD")) == null || "".equals(row.getOriginal(doc.getColumnIndex("BUD_COD")))) {
          Fld_BudCode.setEnabled(true);
          Fld_BudCode.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
        }
        else {
          Fld_BudCode.setEnabled(false);
          Fld_BudCode.setEditable(false);
          Fdt_StartingDate.setEnabled(false);
        }
      }
    };
    D_UNBUDTAB doc = (D_UNBUDTAB) getDocument();
    // The same verifier is attached to the BUD_COD column and also at the index equal to
    // getColumnCount().
    doc.addCellVerifierAtColumn(doc.getColumnIndex("BUD_COD"), chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
  }

  transient Border border = null;

  /**
   * Internationalization of this class resources
   */
  private static String lng(String umk) {
    return IntlObj.createMessage("un.asyref", umk); //module->package un.asyref
  }
}
