/*
 * Builds the detail form for one general-note row, with code, rate, description, starting-date and
 * ending-date fields placed at fixed pixel positions. The constructor sets the page's colours,
 * fonts and borders and then calls initVisualControlsI18n. initFacets binds each field to an
 * element of the document's "Form" data set. initRules registers a cell verifier that turns
 * editing of the code and starting-date fields on or off, depending on whether the current row
 * already has a stored code.
 */
package un.asyref.UNRTXTAB.client;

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
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNRTXTAB.C_UNRTXTAB;
import un.asyref.UNRTXTAB.D_UNRTXTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Rtx extends VP_HTE_Ext implements C_UNRTXTAB
{

    /**
     * The controls are transient, so default Java serialization skips them.
     */
    transient private KTextField Fld_RtxCode = new KTextField();
    transient private KTextField Fld_RtxRat = new KTextField();
    transient private KTextField Fld_RtxDsc = new KTextField();
    transient private KPopupBox Fdt_StartingDate = new KPopupBox();
    transient private KPopupBox Fdt_EndingDate = new KPopupBox();

    public VP_Rtx() {
        // Page-wide defaults are set first. The localized controls are built after them.
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
        // Error and warning states each get their own border and fill colour: a reddish fill for
        // errors and a yellow fill for warnings.
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
        // All focused states, including focused error and focused warning, use border 4.
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);

        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }


    public void initVisualControls() {
        // Labels sit at y=39 and their fields 23 pixels lower, at y=62. The description label at
        // y=98 has its field at y=125.
        addTitleStripe(0, 4, 209, 24, lng("General Notes"));
        add(16, 39, 55, 20, lng("Code"));
        add(128, 39, 90, 20, lng("Rate"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 90, 20, lng("Description"));

        // Fields are added in the order code, start date, end date, rate, which differs from their
        // left-to-right order on screen.
        add(16, 62, 84, 20, Fld_RtxCode, lng("General note code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(124, 62, 100, 20, Fld_RtxRat, lng("Rate"));

        add(16, 125, 350, 20, Fld_RtxDsc, lng("General note description"));

    }

    /**
     * this creates the facet associations
     */
    public void initFacets() {
        super.initFacets();
        D_UNRTXTAB doc = (D_UNRTXTAB) getDocument();
        DataSet formData = doc.ds("Form");
        // The formats match the table columns defined in VD_UNRTXTAB: X9 for the code, TxnRat for
        // the rate and X35 for the description.
        addFacetText(Fld_RtxCode, formData.de("RTX_COD"), "X9");
        addFacetNumeric(Fld_RtxRat, formData.de("RTX_RAT"), "TxnRat");
        addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
        // The ending date is bound with the human-date variant, unlike the starting date.
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        addFacetText(Fld_RtxDsc, formData.de("RTX_DSC"), "X35");


    }

    public void initRules() {
        // The same verifier instance runs for both column indexes registered below. It changes
        // only the enabled and editable state of the form fields, never the cell value.
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNRTXTAB doc = (D_UNRTXTAB) getDocument();
                Date now = new Date(System.currentTimeMillis());
                // The row's original RTX_COD decides the case. If it is null or "", the row has no
                // stored code, so the code and starting-date fields are opened for input. Any
                // other value locks them.
                if ((r.getOriginal(doc.getColumnIndex("RTX_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("RTX_COD")))))
                {
                    Fld_RtxCode.setEnabled(true);
                    Fld_RtxCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }
                else   // the row already has a stored code: lock the key fields
                {
                    Fld_RtxCode.setEnabled(false);
                    Fld_RtxCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                }
            }
        };
        D_UNRTXTAB doc = (D_UNRTXTAB) getDocument();
        // The verifier is registered at the RTX_COD column and also at the index equal to the
        // column count.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("RTX_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }

     /**
      * Returns the text for key from the un.asyref bundle. Every label and tooltip in
      * initVisualControls goes through it.
      */
     private static String lng(String key) {
            String s = IntlObj.createMessage("un.asyref", key);
            return s;
        }


    transient Border border = null;
}
