/*
 * Form page for editing one carrier agent row: ten text fields plus starting and ending date
 * pickers, laid out at fixed coordinates with localized labels. initFacets binds each widget to an
 * element of the document's Form data set, using the same format names as the table columns.
 * initRules hooks the company code to a Company finder driven by the working date. It also adds a
 * cell verifier that locks the code and starting date of rows that already carry a saved code, so
 * the key of an existing row cannot be edited.
 */
package un.asyref.UNCARTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.sql.Date;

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
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.UNCARTAB.C_UNCARTAB;
import un.asyref.UNCARTAB.D_UNCARTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * The VisualPage class describes the rendering to the end user: here are the fields and widgets
 * that represent what the end user can manipulate.
 */

public class VP_Car
    extends VP_HTE_Ext implements C_UNCARTAB {

  /**
   * One text field per editable column. initFacets binds each to the data element of the same
   * column, and the lock rule toggles Fld_CarCode.
   */
  private transient KTextField Fld_CarCode = new KTextField();
  private transient KTextField Fld_CarName = new KTextField();
  private transient KTextField Fld_CarAddress1 = new KTextField();
  private transient KTextField Fld_CarAddress2 = new KTextField();
  private transient KTextField Fld_CarAddress3 = new KTextField();
  private transient KTextField Fld_CarAddress4 = new KTextField();
  private transient KTextField Fld_CarTel = new KTextField();
  private transient KTextField Fld_CarFax = new KTextField();
  private transient KTextField Fld_CarTelex = new KTextField();
  private transient KTextField Fld_CarCompany = new KTextField();



  /**
   * Date pickers bound to VALID_FROM and VALID_TO. The lock rule also toggles the starting date.
   */
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();


  /**
   * Sets the page defaults first, then runs the inherited localized control setup.
   */
  public VP_Car() {
    initVisualPage();
    initVisualControlsI18n();

	}

  @Override
  public void initVisualPage() {
  // Page size is 400 by 300, with the book background image.
  setSize(400, 300);
  setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
                      3);

  setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
  setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
  setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

  // underlineFieldBorder is inherited from the superclass.
  setDefaultPageBorder(underlineFieldBorder);

  // Colores por default para JTextFields
  setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
                                   new Color(222, 222, 253, 255),
                                   true);
  // Text field styling draws its borders from AWVisualTemplate.borders: index 1 for normal, 2 for
  // error, 3 for warning, and 4 for every focused state. Every call passes the same dark first
  // colour, while the second colour varies by state: grey, pink, yellow, or light violet for
  // focused error and warning.
  setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
  setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
  setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
  setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
                                 new Color(255, 159, 159, 255), false);
  setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
  setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
                                   new Color(255, 255, 153, 255), false);
  setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
  setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
  setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
                                        new Color(247, 210, 247, 255), true);
  setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
  setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
                                          new Color(247, 210, 247, 255), true);

  // Colores por default para JLabels

  setDefaultJLabelFont(new Font("Arial", 1, 12));
  // Labels use bold Arial 12 with a dark green and black colour pair.
  setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);

  // Borde por default de JLabels

  setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
  }

  public void initVisualControls() {

  addTitleStripe(0,4,209,24,lng("Carrier Agents"));
    add(16, 39, 55, 20,
                                 lng("Code"));
    add(247, 39, 90, 20,
        lng("Starting date"));
    add(363, 39, 90, 20,
        lng("Ending date"));

    add(16, 98, 150, 20,
        lng("Car Name"));
    add(16, 161, 150, 20,
        lng("Car Agt Address1"));
    add(424, 161, 150, 20,
            lng("Car Agt Address2"));
    add(16, 223, 150, 20,
            lng("Car Agt Address3"));
    add(424, 223, 150, 20,
            lng("Car Agt Address4"));
    add(16, 283, 150, 20,
        lng("Car Agt Tel"));
    add(318, 283, 150, 20,
            lng("Car Agt Fax"));
    add(16, 343, 150, 20,
            lng("Car Agt Telex"));
    add(318, 343, 150, 20,
            lng("Company Code"));

   // Fields take the same bounds arguments followed by a widget and a localized text.
   add(16, 62, 84, 20,Fld_CarCode,
        lng("Carrier, code"));
    add(240, 62, 100, 20, Fdt_StartingDate,
        lng("Starting date"));
    add(359, 62, 100, 20, Fdt_EndingDate,
        lng("Ending date"));

    add(16, 125, 350, 20, Fld_CarName,
        lng("Carrier Agent, name"));
    add(16, 186, 350, 20, Fld_CarAddress1,
       lng("Carrier Agent, Address"));
    add(424, 186, 350, 20, Fld_CarAddress2,
            lng("Carrier Agent, Address1"));
    add(16, 246, 350, 20, Fld_CarAddress3,
            lng("Carrier, Address2"));
    add(424, 246, 350, 20, Fld_CarAddress4,
            lng("Carrier Agent, Address3"));
    add(16, 310, 166, 20, Fld_CarTel,
        lng("Carrier Agent, Phone"));
    add(318, 310, 166, 20, Fld_CarFax,
            lng("Carrier Agent, Fax"));
    add(16, 374, 166, 20, Fld_CarTelex,
            lng("Carrier Agent, Telex"));
    add(318, 374, 166, 20, Fld_CarCompany,
            lng("Company Code"));


  }

  /**
   * Format names match the column formats declared in VD_UNCARTAB (CarCod, X35, N15, CmpCod), so
   * the form and table accept the same input. Only the ending date uses the human-date binding;
   * the starting date uses the plain date binding.
   */
  @Override
  public void initFacets() {
    super.initFacets();
    D_UNCARTAB doc = (D_UNCARTAB) getDocument();

    DataSet Form = doc.ds("Form");

    addFacetText(Fld_CarCode,Form.de("CAR_COD"),"CarCod");
    addFacetDate(Fdt_StartingDate,Form.de("VALID_FROM"),"Date");
    addFacetDateWithHumanDate(Fdt_EndingDate,Form.de("VALID_TO"),"Date");
    addFacetText(Fld_CarName,Form.de("CAR_NAM"),"X35");
    addFacetText(Fld_CarAddress1,Form.de("CAR_ADR"),"X35");
    addFacetText(Fld_CarAddress2,Form.de("CAR_AD2"),"X35");
    addFacetText(Fld_CarAddress3,Form.de("CAR_AD3"),"X35");
    addFacetText(Fld_CarAddress4,Form.de("CAR_AD4"),"X35");
    addFacetText(Fld_CarTel,Form.de("CAR_TEL"),"N15");
    addFacetText(Fld_CarFax,Form.de("CAR_FAX"),"N15");
    addFacetText(Fld_CarTelex,Form.de("CAR_TLX"),"N15");
    addFacetText(Fld_CarCompany,Form.de("CMP_COD"),"CmpCod");


  }

  /**
   * Rules are attached to the Form set nested in the "normal" data set. The company code gets a
   * finder on the Company table's code, and the finder's rule is handed the normal set's WDE
   * element.
   */
  @Override
  public void initRules() {
    final D_UNCARTAB doc = (D_UNCARTAB)getDocument();
    final DataSet Row = doc.ds("normal").ds("Form");

    Row.de("CMP_COD").setAttachedFinder("Company","code","Company");

    Row.de("CMP_COD").getAttachedFinder().
            addRule(new R_Init_Finder_Historized( doc.ds("normal").de("WDE")));


    // locks the code and starting date of rows that already exist
    CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
    // Decides from the row's original CAR_COD, the value the row was loaded with rather than the
    // current edit. An existing row loaded with code "C01" disables the code field and the
    // starting date. A new row, whose original code is null or empty, re-enables both, so the code
    // can be typed before the first save.
    public void verify(Object value, RestrictedDataPage page, int row,
            int column) {
      TableRow r = (TableRow) page.get(row);
      D_UNCARTAB doc = (D_UNCARTAB)getDocument();
      Date rfrom_d= new Date(System.currentTimeMillis());

      if (r.getOriginal(doc.getColumnIndex("CAR_COD"))!= null && !"".equals(r.getOriginal(doc.getColumnIndex("CAR_COD")))) {
        Fld_CarCode.setEnabled(false);
        Fld_CarCode.setEditable(false);
        Fdt_StartingDate.setEnabled(false);
      } else {
        Fld_CarCode.setEnabled(true);
        Fld_CarCode.setEditable(true);
        Fdt_StartingDate.setEnabled(true);
        Fdt_StartingDate.setEditable(true);
      }
    }

  };



    // The same verifier is registered on the CAR_COD column and again at the index equal to the
    // column count.
    doc.addCellVerifierAtColumn(doc.getColumnIndex("CAR_COD"), chkLockFieldRule);
      doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
  }


    /**
     * Static counterpart of the view's lookup, using the same un.asyref bundle so page and table
     * labels come from one source.
     */
    private static String lng(String propertyKey) {
      return  IntlObj.createMessage(
        "un.asyref", propertyKey);
    }

  transient Border border = (Border)null;
}
