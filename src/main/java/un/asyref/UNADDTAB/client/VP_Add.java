/*
 * Builds the record form for the additional-information table: one text field and two date popups,
 * each under a label, styled and bound to the Form data set. A rule locks the key inputs on stored
 * rows. The constructor applies styling through initVisualPage and then calls
 * initVisualControlsI18n. initFacets ties each control to a data element after the superclass
 * facets, and initRules registers the lock rule on the document. The rule enables and disables the
 * same control objects that initFacets binds.
 */
package un.asyref.UNADDTAB.client;

import java.awt.Color;
import java.awt.Font;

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
import un.asyref.UNADDTAB.C_UNADDTAB;
import un.asyref.UNADDTAB.D_UNADDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Add extends VP_HTE_Ext implements C_UNADDTAB{

  /**
   * These controls are transient, so Java serialization skips them; each is created once per page
   * and shared by the layout, the facets and the lock rule.
   */
  private transient KTextField Fld_AddInf           = new KTextField();
  private transient KPopupBox  Fdt_StartingDate     = new KPopupBox();
  private transient KPopupBox  Fdt_EndingDate       = new KPopupBox();

  public VP_Add() {
    initVisualPage();
    initVisualControlsI18n();
  }

  @Override
  public void initVisualPage() {
    // Normal, focused, error and warning field states each get a foreground/background pair and a
    // border from AWVisualTemplate.borders. Border 4 is shared by all three focused states, and
    // border 0 goes on labels.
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
    addTitleStripe(0, 4, 209, 24, lng("Table of additional declaration"));

    // Each label sits 23 pixels above its control: the statement label is at y 39 and its field at
    // 62, and the date labels are at 102 with their popups at 125.
    add(16, 39, 350, 20, lng("Additional declaration statement"));
    add(16, 102,  90, 20, lng("Starting date"));
    add(133, 102, 90, 20, lng("Ending date"));

    add(16,  62, 400,20, Fld_AddInf,  lng("Additional declaration statement"));

    add( 16, 125, 100, 20, Fdt_StartingDate,    lng("Starting date"));
    add(133, 125, 100, 20, Fdt_EndingDate,      lng("Ending date"));

  }

  @Override
  public void initFacets(){
    super.initFacets();
    D_UNADDTAB        doc = (D_UNADDTAB)getDocument();
    DataSet     formData  = doc.ds("Form");

    addFacetText(Fld_AddInf, formData.de("ADD_INF"), "X50");
    // The start date uses the plain date facet, while the end date uses the human-date variant;
    // both are bound with the Date format to VALID_FROM and VALID_TO.
    addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
    addFacetDateWithHumanDate(Fdt_EndingDate,  formData.de("VALID_TO"),     "Date");

  }

  @Override
  public void initRules() {

    // The same rule instance is registered at two column indices; when verify is called, it
    // ignores the passed value and sets the form controls from the row. For example, a row whose
    // original ADD_INF is "Customs" disables the text field and the start date, while a new row
    // with a null or empty original enables both and makes them editable.
    CellVerifierRule        chkLockFieldRule   = new CellVerifierRule(){
        public void verify(Object value, RestrictedDataPage page, int row, int column) {
          TableRow r = page.get(row);
          D_UNADDTAB doc = (D_UNADDTAB)VP_Add.this.getDocument();

          // rows that already have a stored value keep their key fields locked
          if ((r.getOriginal(doc.getColumnIndex("ADD_INF")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("ADD_INF"))))) {
            Fld_AddInf.setEnabled(false);
            Fld_AddInf.setEditable(false);

            Fdt_StartingDate.setEnabled(false);
          }else{
            Fld_AddInf.setEnabled(true);
            Fld_AddInf.setEditable(true);

            Fdt_StartingDate.setEnabled(true);
            Fdt_StartingDate.setEditable(true);
          }
        }
      };
    D_UNADDTAB doc = (D_UNADDTAB)getDocument();

    doc.addCellVerifierAtColumn(doc.getColumnIndex("ADD_INF"),   chkLockFieldRule);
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
