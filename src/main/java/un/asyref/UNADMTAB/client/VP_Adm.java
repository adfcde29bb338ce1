/*
 * Builds the record form for the administrations table: eleven data controls plus start and end
 * date popups, each placed under a label, styled with the shared colour scheme and bound to the
 * Form data set. The constructor applies styling through initVisualPage and then calls
 * initVisualControlsI18n. initFacets binds the controls after the superclass facets, and initRules
 * installs one lock rule on the document. That rule switches the code, office-code and start-date
 * inputs between locked and editable, depending on whether the verified row already has a stored
 * administration code.
 */
package un.asyref.UNADMTAB.client;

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
import un.asyref.UNADMTAB.C_UNADMTAB;
import un.asyref.UNADMTAB.D_UNADMTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Adm extends VP_HTE_Ext implements C_UNADMTAB{

  private transient KTextField   Fld_AdmCode          = new KTextField();
  /**
   * The office code is a combo box rather than a text field; initFacets fills it through a
   * historize facet over UN_CUO_TAB instead of binding free text.
   */
  private transient KComboBox    Fld_AdmOfficeCode    = new KComboBox();
  private transient KTextField   Fld_AdmName          = new KTextField();
  private transient KTextField   Fld_AdmName2         = new KTextField();
  private transient KTextField   Fld_AdmName3         = new KTextField();
  private transient KTextField   Fld_AdmAddress       = new KTextField();
  private transient KTextField   Fld_AdmAddress2      = new KTextField();
  private transient KTextField   Fld_AdmAddress3      = new KTextField();
  private transient KTextField   Fld_AdmAddress4      = new KTextField();
  private transient KTextField   Fld_AdmTel           = new KTextField();
  private transient KTextField   Fld_AdmFax           = new KTextField();

  private transient KPopupBox    Fdt_StartingDate     = new KPopupBox();
  private transient KPopupBox    Fdt_EndingDate       = new KPopupBox();

  public VP_Adm() {
    initVisualPage();
    initVisualControlsI18n();
  }

  @Override
  public void initVisualPage() {
    // This is the same colour scheme as VP_Add: normal, focused, error and warning field states
    // each get a foreground/background pair and a border from AWVisualTemplate.borders. Border 4
    // is shared by every focused state, and border 0 goes on labels.
    setSize(400, 300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
                             3);
    setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1,
        255), true);
    setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
    setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
    setDefaultPageBorder(underlineFieldBorder);
    setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
                                     new Color(222, 222, 253, 255), true);
    setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
    setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
                              new Color(235, 233, 237, 255), false);
    setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
    setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
                                   new Color(255, 159, 159, 255), false);
    setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(
        3));
    setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
                                     new Color(255, 255, 153, 255), false);
    setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(
        4));
    setDefaultFocusedErrorJTextFieldBorder(
        (Border) AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
                                          new Color(247, 210, 247, 255),
                                          true);
    setDefaultFocusedWarningJTextFieldBorder(
        (Border) AWVisualTemplate.borders.get(4));
    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
                                            new Color(247, 210, 247, 255),
                                            true);
    setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
    setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
    setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
  }

  public void initVisualControls() {
    addTitleStripe(0, 4, 209, 24, lng("Administration"));

    // Labels are laid out in five bands, each 23 to 27 pixels above its controls. Code, office and
    // dates sit at 39 over 62; names at 98 over 125; the first addresses at 161 over 186; the
    // further addresses at 223 over 246; and phone and fax at 283 over 310.
    add(16, 39,   55, 20, lng("Code"));
    add(128, 39,  90, 20, lng("Office Code"));
    add(247, 39,  90, 20, lng("Start date"));
    add(363, 39,  90, 20, lng("End date"));

    add(16, 98,  120, 20, lng("Adm. Name"));
    add(260, 98, 120, 20, lng("Adm. Name 2"));
    add(500, 98, 120, 20, lng("Adm. Name 3"));

    add(16, 161, 130, 20, lng("Adm. Address"));
    add(424, 161, 130, 20, lng("Adm. Address 2"));

    add(16,223, 130, 20, lng("Adm. Address 3"));
    add(424,223, 130, 20, lng("Adm. Address 4"));

    add(16, 283, 70, 20, lng("Tel. Number"));
    add(318,283, 70, 20, lng("Fax Number"));

    add(16, 62, 84,20, Fld_AdmCode,         lng("Administration, code"));
    // The add order differs from the on-screen order: the office-code combo at x 124 is added
    // after the date popups at x 240 and 359.
    add(240, 62, 100, 20, Fdt_StartingDate,    lng("Starting date"));
    add(359, 62, 100, 20, Fdt_EndingDate,      lng("Ending date"));
    add(124, 62, 100,20, Fld_AdmOfficeCode, lng("Administration, Office Code"));

    add(16, 125, 216,20, Fld_AdmName,      lng("Administration, name"));
    add(255, 125, 216, 20, Fld_AdmName2,   lng("Administration, name1"));
    add(497, 125, 216, 20, Fld_AdmName3,   lng("Administration, name2"));

    add(16, 186, 350, 20, Fld_AdmAddress,  lng("Administration, Address"));
    add(423, 186, 350, 20, Fld_AdmAddress2, lng("Administration, Address1"));

    add(16, 246, 350,20, Fld_AdmAddress3,   lng("Administration, Address2"));
    add(423, 246, 350,20, Fld_AdmAddress4,  lng("Administration, Address3"));

    add(16,  310, 167, 20, Fld_AdmTel,     lng("Administration, Phone"));
    add(318, 310, 167, 20, Fld_AdmFax,     lng("Administration, Fax"));

  }

  @Override
  public void initFacets(){
    super.initFacets();
    D_UNADMTAB        doc = (D_UNADMTAB)getDocument();
    DataSet     formData  = doc.ds("Form");

    addFacetText(Fld_AdmCode,         formData.de("ADM_COD"),    "UN5");
    // The combo is bound with a historize facet over doc.ht("UN_CUO_TAB",0) using the CUO_COD 100
    // spec, not with a text facet like the other fields.
    addFacetHistorize(Fld_AdmOfficeCode, formData.de("ADM_CUO_COD"), doc.ht("UN_CUO_TAB",0), "CUO_COD 100");
    addFacetDate(Fdt_StartingDate,    formData.de("VALID_FROM"), "Date");
    // As in VP_Add, the end date uses the human-date facet variant while the start date uses the
    // plain date facet.
    addFacetDateWithHumanDate(Fdt_EndingDate,  formData.de("VALID_TO"),     "Date");
    addFacetText(Fld_AdmName,         formData.de("ADM_NAM"),    "X35");
    addFacetText(Fld_AdmName2,        formData.de("ADM_NAM2"),   "X35");
    addFacetText(Fld_AdmName3,        formData.de("ADM_NAM3"),   "X35");
    addFacetText(Fld_AdmAddress,      formData.de("ADM_ADR"),    "X35");
    addFacetText(Fld_AdmAddress2,      formData.de("ADM_AD2"),    "X35");
    addFacetText(Fld_AdmAddress3,     formData.de("ADM_AD3"),    "X35");
    addFacetText(Fld_AdmAddress4,      formData.de("ADM_AD4"),    "X35");
    addFacetText(Fld_AdmTel,          formData.de("ADM_TEL"),    "N15");
    addFacetText(Fld_AdmFax,          formData.de("ADM_FAX"),    "N15");
  }

  @Override
  public void initRules() {

    // One rule instance guards three column indices. When verify is called, it ignores the passed
    // value and column and sets the form controls from the row's original ADM_COD. For example, a
    // stored row whose original code is "ADM01" disables the code, office-code and start-date
    // inputs, while a new row with a null or empty original enables and unlocks all three.
    CellVerifierRule        chkLockFieldRule   = new CellVerifierRule(){
        public void verify(Object value, RestrictedDataPage page, int row, int column) {
          TableRow r = page.get(row);
          D_UNADMTAB doc = (D_UNADMTAB)VP_Adm.this.getDocument();
          Date  exp = new Date(System.currentTimeMillis());

          // rows that already have a stored code keep their key fields locked
          if ((r.getOriginal(doc.getColumnIndex("ADM_COD")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("ADM_COD"))))) {
            Fld_AdmCode.setEnabled(false);
            Fld_AdmCode.setEditable(false);

            Fld_AdmOfficeCode.setEnabled(false);
            Fld_AdmOfficeCode.setEditable(false);

            Fdt_StartingDate.setEnabled(false);
          }else{
            Fld_AdmCode.setEnabled(true);
            Fld_AdmCode.setEditable(true);

            Fld_AdmOfficeCode.setEnabled(true);
            Fld_AdmOfficeCode.setEditable(true);

            Fdt_StartingDate.setEnabled(true);
            Fdt_StartingDate.setEditable(true);
          }
        }
      };
    D_UNADMTAB doc = (D_UNADMTAB)getDocument();

    // The rule is attached to both key columns it locks, and each call sets the state of all three
    // guarded controls at once.
    doc.addCellVerifierAtColumn(doc.getColumnIndex("ADM_COD"),   chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnIndex("ADM_CUO_COD"),   chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnCount(),            chkLockFieldRule);
  }

  transient Border              border = null;
  /**
   * Resolves the given text as a message key in the un.asyref bundle through IntlObj.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref", property);
  }
}
