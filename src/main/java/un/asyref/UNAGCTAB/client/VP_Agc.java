/*
 * Form page for one carrier-agent record. The constructor applies the page styling and localizes
 * the control texts, and initVisualControls places the labels and their input widgets. initFacets
 * binds each widget to a data element of the document's Form dataset with a format code. initRules
 * registers a cell verifier that locks or unlocks key fields. The widgets are instance fields, so
 * the layout, the facet bindings and the verifier all act on the same components.
 */
package un.asyref.UNAGCTAB.client;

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
import un.asyref.UNAGCTAB.C_UNAGCTAB;
import un.asyref.UNAGCTAB.D_UNAGCTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Agc extends VP_HTE_Ext implements C_UNAGCTAB {

    /**
     * The widget fields are transient, so they are not written if the page is serialized. The
     * verifier in initRules toggles the code, name and starting-date widgets.
     */
    private transient KComboBox Fld_CarCode = new KComboBox();
    private transient KTextField Fld_CarAgName = new KTextField();
    private transient KTextField Fld_CarAddress1 = new KTextField();
    private transient KTextField Fld_CarAddress2 = new KTextField();
    private transient KTextField Fld_CarAddress3 = new KTextField();
    private transient KTextField Fld_CarAddress4 = new KTextField();
    private transient KTextField Fld_CarTel = new KTextField();
    private transient KTextField Fld_CarFax = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();


    /** Creates new form VP_Agc */
    public VP_Agc() {
        super();
        initVisualPage();
        initVisualControlsI18n();

    }

     /**
      * Sets the page to 400 by 300 and defines default colors and borders for title stripes,
      * labels and text fields, with separate error, warning and focused variants. Borders are
      * taken from AWVisualTemplate.borders by index, and index 4 is shared by every focused state.
      */
     @Override
     public void initVisualPage() {
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3); // aggiungiamo immagine di sottofondo

        setDefaultKTitleStripeColor(Color.WHITE , new Color(0xBB0101), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        setDefaultFocusedJTextFieldColor(new Color(0x000033), new Color(0xDEDEFD), true);

        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0x000033), new Color(0xEBE9ED), false);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0x000033), new Color(0xFF9F9F), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0x000033), new Color(0xFFFF99), false);

        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0x000033), new Color(0xF7D2F7), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0x000033), new Color(0xF7D2F7), true);

        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0x005B39),Color.black,false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    /**
     * Each label goes through the overload that takes four hex numbers and a text. Each widget
     * goes through the overload that takes the widget before its text. Hex literals are plain
     * integers: for example, 0x96 is 150 and 0x15E is 350.
     */
    public void initVisualControls() {
        addTitleStripe(0, 4, 400, 24, lng("Carrier"));


        add(0x10,0x20,0x96,0x18,lng("Carrier Agent Code"));
        add(0xA8,0x20,0x54,0x18,lng("Starting date"));
        add(0x116,0x20,0x54,0x18,lng("Ending date"));
        add(0x10,0x5C,0x82,0x18,lng("Carrier's name"));
        add(0x10,0xA1,0x5A,0x14,lng("Car Address1"));
        add(0x1A8,0xA1,0x5A,0x14,lng("Car Address2"));
        add(0x10,0xDF,0x5A,0x14,lng("Car Address3"));
        add(0x1A8,0xDF,0x5A,0x14,lng("Car Address4"));
        add(0x10,0x11B,0x32,0x14,lng("Car Tel"));
        add(0x13E,0x11B,0x32,0x14,lng("Car Fax"));

        add(0x1C,0x40,0x3C,0x14,Fld_CarCode,lng("Carrier Agent Code"));

        add(0xB4,0x40,0x64,0x14,Fdt_StartingDate, lng("Starting date"));
        add(0x122,0x40,0x64,0x14,Fdt_EndingDate, lng("Ending date"));
        add(0x10,0x70,0x15E,0x14,Fld_CarAgName,lng("Carrier's name"));

        // The texts passed with the address, phone and fax widgets differ from the label texts
        // above, so each needs its own bundle entry.
        add(0x10,0xBA,0x15E,0x14,Fld_CarAddress1,lng("Carrier, Address"));
        add(0x1A8,0xBA,0x15E,0x14,Fld_CarAddress2,lng("Carrier, Address1"));
        add(0x10,0xF6,0x15E,0x14,Fld_CarAddress3,lng("Carrier, Address2"));
        add(0x1A8,0xF6,0x15E,0x14,Fld_CarAddress4,lng("Carrier, Address3"));
        add(0x10,0x136,0xA6,0x14,Fld_CarTel,lng("Carrier, Phone"));
        add(0x13E,0x136,0xA6,0x14,Fld_CarFax,lng("Carrier, Fax"));


    }

    @Override
    public void initFacets() {
        super.initFacets();
        final D_UNAGCTAB doc = (D_UNAGCTAB) getDocument();
        final DataSet formData= doc.ds("Form");

        addFacetHistorize(Fld_CarCode, formData.de("CAR_COD"), doc.ht("UN_CAR_TAB",0), "CAR_CODNAM");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"),"Date");
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"),"Date");
        addFacetText(Fld_CarAgName, formData.de("AGC_NAM"),"X35");


        addFacetText(Fld_CarAddress1, formData.de("AGC_ADR"),"X35");
        addFacetText(Fld_CarAddress2, formData.de("AGC_AD2"),"X35");
        addFacetText(Fld_CarAddress3, formData.de("AGC_AD3"),"X35");
        addFacetText(Fld_CarAddress4, formData.de("AGC_AD4"),"X35");
        addFacetText(Fld_CarTel, formData.de("AGC_TEL"),"N15");
        addFacetText(Fld_CarFax, formData.de("AGC_FAX"),"N15");
    }

    @Override
    public void initRules() {
        // Locks the carrier code, name and starting date of rows already stored;
        // unlocks them when a new carrier is entered
             CellVerifierRule chkLockFieldRule =   new CellVerifierRule() {

                   public void verify(Object value, RestrictedDataPage page, int row, int column) {
                   // The row is fetched from the page on each verification. The widget states
                   // follow that row's original CAR_COD value, not the value the user has typed.
                   TableRow r = page.get(row);
                   D_UNAGCTAB doc = (D_UNAGCTAB) VP_Agc.this.getDocument();
                   Date p2 =  new Date(System.currentTimeMillis());

                         // Example: an original CAR_COD of null or "" counts as a new row, so the
                         // fields are unlocked. Any other value disables the code and name widgets
                         // and makes them non-editable, but only disables the starting date.
                         if ( r.getOriginal(doc.getColumnIndex("CAR_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("CAR_COD")))) {
                           Fld_CarCode.setEnabled(false);
                           Fld_CarCode.setEditable(false);
                           Fld_CarAgName.setEnabled(false);
                           Fld_CarAgName.setEditable(false);
                         Fdt_StartingDate.setEnabled(false);
               }
                else {
                            Fld_CarCode.setEnabled(true);
                           Fld_CarCode.setEditable(true);
                           Fld_CarAgName.setEnabled(true);
                           Fld_CarAgName.setEditable(true);
                       Fdt_StartingDate.setEnabled(true);
                      Fdt_StartingDate.setEditable(true);
                            }


                 }
                }

               ;
               // The same verifier instance is registered at two indexes: the CAR_COD column index
               // and the index equal to the document's column count.
               final D_UNAGCTAB doc = (D_UNAGCTAB) VP_Agc.this.getDocument();
               doc.addCellVerifierAtColumn(doc.getColumnIndex("CAR_COD"), chkLockFieldRule);
               doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

    }

    /**
     * Looks up each text in the un.asyref bundle through IntlObj.
     */
    private static String lng(String property) {
        final String bundle = "un.asyref";
        return IntlObj.createMessage(bundle, property);
    }
    transient Border border=null;
}
