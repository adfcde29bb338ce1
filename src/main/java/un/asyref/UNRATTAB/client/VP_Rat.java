/*
 * Builds the form page used to edit one exchange-rate row, which VD_UNRATTAB creates through
 * createVP_HTE_Ext. The constructor sets the page's look in initVisualPage; initVisualControls
 * places captions and five input controls; initFacets binds those controls to elements of the
 * document's Form dataset, whose names match the grid columns. initRules installs a cell verifier
 * that turns the currency-code and starting-date controls on or off for each verified row. These
 * five controls are the state that the layout, the bindings and the verifier share.
 */
package un.asyref.UNRATTAB.client;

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
import un.asyref.UNRATTAB.C_UNRATTAB;
import un.asyref.UNRATTAB.D_UNRATTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Rat
    extends VP_HTE_Ext
implements C_UNRATTAB{


    /**
     * Created with the page and shared by layout, bindings and the lock rule; transient keeps them
     * out of Java serialization.
     */
    private transient KComboBox Fld_CurCode = new KComboBox();
    private transient KTextField Fld_RefUnit = new KTextField();
    private transient KTextField Fld_Exrate = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();


    public VP_Rat() {

        super();
        // The look is set before the i18n call so that captions are applied to a page that is
        // already styled.
        initVisualPage();
        initVisualControlsI18n();
    }

    /**
     * Sets a 400 by 300 page and the default look for title stripes, labels and text fields in
     * their normal, focused, error and warning states. Error fields get a light red background
     * (255, 159, 159) and warning fields a light yellow one (255, 255, 153). Focused error and
     * focused warning fields share both border 4 and the same pink background.
     */
    public void initVisualPage() {
        this.setSize(400, 300);

        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        // Font style 1 is Font.BOLD, so stripe and label text is bold Arial 12.
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
                                         new Color(222, 222, 253, 255),
                                         true);

        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
                                  new Color(235, 233, 237, 255),
                                  false);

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
                                                new Color(247, 210, 247, 255),
                                                true);

        setDefaultJLabelFont(new Font("Arial", 1, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    /**
     * controls initialisation
     */
    public void initVisualControls() {

        // Captions sit at y 39 and y 98, and the controls they name sit 23 and 27 pixels lower, at
        // y 62 and y 125. Columns start at x 16, around x 240 and around x 360.
        addTitleStripe(0, 4, 209, 24, lng("Exchange Rates"));

        add(16, 39, 100, 20, lng("Currency Code"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));

        add(16, 98, 200, 20, lng("Reference Unit Of Currency"));
        add(247, 98, 90, 20, lng("Exchange Rate"));

        add(16, 62, 84, 20, Fld_CurCode, lng("Currency Code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 58, 20, Fld_RefUnit, lng("Reference Unit Of Currency"));
        add(240, 125, 58, 20, Fld_Exrate, lng("Exchange Rate"));

    }

    public void initFacets(){
        super.initFacets();

        // Every facet reads from the Form dataset, so the data element names below must match the
        // document's columns.
        D_UNRATTAB doc = (D_UNRATTAB) getDocument();
        DataSet formData = doc.ds("Form");

        // The currency combo takes its choices from entry 0 of the UN_CUR_TAB table, shown through
        // CUR_CODNAM, unlike the plain text facets.
        addFacetHistorize(Fld_CurCode, formData.de("CUR_COD"), doc.ht("UN_CUR_TAB", 0), "CUR_CODNAM");

        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // Only the ending date uses the HumanDate variant; the starting date is bound with the
        // plain date facet.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        addFacetText(Fld_RefUnit, formData.de("CUR_REF"), "N5");
        addFacetNumeric(Fld_Exrate, formData.de("RAT_EXC"), "RAT");

    }



    /**
     * The same verifier is attached to two columns. It ignores the incoming value and the column
     * and looks only at the row's original CUR_COD.
     */
    public void initRules() {

        // Locks the currency code and starting date of rows that already have a stored currency code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

            public void verify(Object value, RestrictedDataPage page, int row,
                               int column) {

                // The row is fetched from the page so that its original, stored values can be read
                // rather than the values being edited.
                TableRow r = page.get(row);
                D_UNRATTAB doc = (D_UNRATTAB) getDocument();
                Date curCurrentDate = new Date(System.currentTimeMillis());

                // A row counts as stored when its original CUR_COD is neither null nor empty. A
                // row loaded with a code locks the combo and the starting date. A newly inserted
                // row has a null original and stays open, even after a code is typed into it.
                if (r.getOriginal(doc.getColumnIndex("CUR_COD")) != null &&
                    !"".equals(r.getOriginal(doc.getColumnIndex("CUR_COD")))) {
                    Fld_CurCode.setEnabled(false);
                    Fld_CurCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);

                }
                else{
                    // Reopens everything the lock branch closed and also makes the starting date
                    // editable, so a new row can set both key fields.
                    Fld_CurCode.setEnabled(true);
                    Fld_CurCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);

                }

            }
        };

        D_UNRATTAB doc = (D_UNRATTAB) getDocument();
        doc.addCellVerifierAtColumn(doc.getColumnIndex("CUR_COD"),
                                    chkLockFieldRule);

        // The rule is registered a second time at the index returned by getColumnCount, so it is
        // attached there as well as at CUR_COD.
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }


    /**
     * Same bundle lookup as the VD classes; it is static and private, so only this page's captions
     * use it.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
    transient Border border = null;




}
