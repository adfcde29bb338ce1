/*
 * Detail form for one bank row. The constructor applies the page styling and then the localized
 * controls. initVisualControls places the labels and fields at fixed coordinates. initFacets binds
 * each field to an element of the document's "Form" data set, using the same formats the column
 * definitions use. initRules attaches a cell verifier that locks the bank code and starting date
 * once the row has a stored bank code, and unlocks them otherwise.
 */
package un.asyref.UNBNKTAB.client;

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
import un.asyref.UNBNKTAB.C_UNBNKTAB;
import un.asyref.UNBNKTAB.D_UNBNKTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Bnk
    extends VP_HTE_Ext
    implements C_UNBNKTAB {
    /**
     * The controls below are created before this body runs, because Java runs field initializers
     * right after the superclass constructor. They therefore exist when the styling and
     * localization calls reach them.
     */
    public VP_Bnk() {
        initVisualPage();
        initVisualControlsI18n();
    }

    transient Border border = null;
    /**
     * Marked transient, so they are skipped if the page is serialized.
     */
    transient private KTextField Fld_BnkCode           = new KTextField();
    transient private KTextField Fld_BnkName           = new KTextField();
    transient private KTextField Fld_BnkName1          = new KTextField();
    transient private KTextField Fld_BnkName2          = new KTextField();
    transient private KTextField Fld_BnkAddress        = new KTextField();
    transient private KTextField Fld_BnkAddress1       = new KTextField();
    transient private KTextField Fld_BnkAddress2       = new KTextField();
    transient private KTextField Fld_BnkAddress3       = new KTextField();
    transient private KTextField Fld_BnkTel            = new KTextField();
    transient private KTextField Fld_BnkFax            = new KTextField();
    transient private KTextField Fld_BnkTelex          = new KTextField();
    transient private KTextField Fld_BnkSwift          = new KTextField();
    /**
     * Popup date pickers, later bound to VALID_FROM and VALID_TO.
     */
    transient private KPopupBox Fdt_StartingDate       = new KPopupBox();
    transient private KPopupBox Fdt_EndingDate         = new KPopupBox();

    public void initVisualPage() {

        setSize(400, 300);

        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.white,new Color(187,1,1,255),true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder( (Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        // Each text-field state (normal, focused, error, warning and the focused variants) pairs a
        // border from AWVisualTemplate.borders with foreground and background colours. Focused
        // error and focused warning share border 4 and the same pink background.
        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),new Color(222,222,253),true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0, 0, 51, 255),new Color(235,233,237,255),false);
        //color en cas d'erreur sur le champs
        setDefaultErrorJTextFieldBorder ((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor (new Color(0, 0, 51, 255),new Color(255,159,159),false);
        // color en cas de danger
        setDefaultWarningJTextFieldBorder ((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor (new Color(0, 0, 51, 255),new Color(255,255,153),false);
        setDefaultFocusedJTextFieldBorder ((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor (new Color(0, 0, 51, 255),new Color(247,210,247),true);
        setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor (new Color(0, 0, 51, 255),new Color(247,210,247),true);


        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));

    }

	public void initVisualControls() {

        // Arguments are x, y, width, height. Each field sits one row below its label: for example,
        // the Bank Code label is at y 39 and its field at y 62.
        addTitleStripe(0, 4, 209, 24, lng("Bank"));

// labels
        add(16, 39, 70, 20, lng("Bank Code"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 90, 20, lng("Bank Name"));
        add(260, 98, 90, 20, lng("Bank Name1"));
        add(500, 98, 90, 20, lng("Bank Name2"));
        add(16, 161, 90, 20, lng("Bank Address"));
        add(424, 161, 90, 20, lng("Bank Address1"));
        add(16, 223, 90, 20, lng("Bank Address2"));
        add(424, 223, 90, 20, lng("Bank Address3"));
        add(16, 283, 50, 20, lng("Bank Tel"));
        add(318, 283, 70, 20, lng("Bank Fax"));
        add(16, 343, 70, 20, lng("Bank Telex"));
        add(318, 343, 70, 20, lng("Bank Swift"));


        // The last argument is a separate localized caption, written in "Bank, ..." form, not the
        // label text above.
        add(16, 62, 84, 20, Fld_BnkCode, lng("Bank, code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 216, 20, Fld_BnkName, lng("Bank, name"));
        add(255, 125, 216, 20, Fld_BnkName1, lng("Bank, name1"));
        add(497, 125, 216, 20, Fld_BnkName2, lng("Bank, name2"));
        add(16, 186, 350, 20, Fld_BnkAddress, lng("Bank, Address"));
        add(423, 186, 350, 20, Fld_BnkAddress1, lng("Bank, Address1"));
        add(16, 246, 350, 20, Fld_BnkAddress2, lng("Bank, Address2"));
        add(423, 246, 350, 20, Fld_BnkAddress3, lng("Bank, Address3"));
        add(16, 310,166, 20, Fld_BnkTel, lng("Bank, Phone"));
        add(318, 310,166, 20, Fld_BnkFax, lng("Bank, Fax"));
        add(16, 374,166, 20, Fld_BnkTelex, lng("Bank, Telex"));
        add(318, 374, 166, 20, Fld_BnkSwift, lng("Bank, Swift"));
       }


    public void initFacets() {
        // The base facets are set up before the bank fields are bound.
        super.initFacets();
        D_UNBNKTAB doc = (D_UNBNKTAB) getDocument();
        DataSet formData = doc.ds("Form");

        addFacetText(Fld_BnkCode, formData.de("BNK_COD"), "BnkCod");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // Only the ending date uses the human-date variant; the starting date is bound as a plain
        // date.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        addFacetText(Fld_BnkName, formData.de("BNK_NAM"), "X35");
        addFacetText(Fld_BnkName1, formData.de("BNK_NAM2"), "X35");
        addFacetText(Fld_BnkName2, formData.de("BNK_NAM3"), "X35");
        addFacetText(Fld_BnkAddress, formData.de("BNK_ADR"), "X35");
        addFacetText(Fld_BnkAddress1, formData.de("BNK_AD2"), "X35");
        addFacetText(Fld_BnkAddress2, formData.de("BNK_AD3"), "X35");
        addFacetText(Fld_BnkAddress3, formData.de("BNK_AD4"), "X35");
        addFacetText(Fld_BnkTel, formData.de("BNK_TEL"), "N15");
        addFacetText(Fld_BnkFax, formData.de("BNK_FAX"), "N15");
        addFacetText(Fld_BnkTelex, formData.de("BNK_TLX"), "N15");
        addFacetText(Fld_BnkSwift, formData.de("BNK_SWF"), "X15");
     }

    public void initRules() {

         // Locks the bank code and starting date once the row has a stored bank code
         CellVerifierRule chkLockFieldRule=new CellVerifierRule() {
             // Checks the row's original, stored BNK_COD rather than the value being edited. A new
             // row therefore stays editable while its code is typed.
             public void verify(Object obj, RestrictedDataPage page, int rowNumber, int columnNumber) {
                 TableRow r=page.get(rowNumber);
                 D_UNBNKTAB doc = (D_UNBNKTAB) VP_Bnk.this.getDocument();
                 Date currentTime=new Date(System.currentTimeMillis());
                 // Both null and "" mean no stored code. A row loaded with a code locks the
                 // fields; a freshly inserted row with a null original unlocks them.
                 if (( r.getOriginal(doc.getColumnIndex("BNK_COD"))!=null) && (!"".equals(r.getOriginal(doc.getColumnIndex("BNK_COD"))))){
                   Fld_BnkCode.setEnabled(false);
                   Fld_BnkCode.setEditable(false);
                   Fdt_StartingDate.setEnabled(false);
                   }
                 else {
                   Fld_BnkCode.setEnabled(true);
                   Fld_BnkCode.setEditable(true);
                   Fdt_StartingDate.setEnabled(true);
                   Fdt_StartingDate.setEditable(true);
                }
             }
         };
         D_UNBNKTAB doc = (D_UNBNKTAB) getDocument();
         // The same verifier instance is attached to the BNK_COD column and also at the index
         // equal to getColumnCount(), so either check updates the lock state.
         doc.addCellVerifierAtColumn(doc.getColumnIndex("BNK_COD"), chkLockFieldRule);
         doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
     }

    /**
     * Same "un.asyref" bundle lookup as VD_UNBNKTAB.lng.
     */
    private static String lng(String property){
        return IntlObj.createMessage("un.asyref", property);
    }


}
