/*
 * Form page for one row of the transport document / mode of transport table. The constructor
 * applies the page styling and then the localized controls. initFacets binds the two code combo
 * boxes and two date boxes to the Form data set of the owning document. initRules installs a cell
 * verifier that locks the document code and starting date once a row already has a stored code.
 * The four controls are instance fields shared by the facet bindings and that verifier, so the
 * verifier changes the same widgets the user edits.
 */
package un.asyref.UNTRDMOT.client;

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

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTRDMOT.C_UNTRDMOT;
import un.asyref.UNTRDMOT.D_UNTRDMOT;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Trdmot extends VP_HTE_Ext implements C_UNTRDMOT {
    /* Beginn Entwicklervariablen */

    /* Arbeitsvariablen */
    private transient KComboBox Fld_TrdCode = new KComboBox();
    private transient KComboBox Fld_MotCode = new KComboBox();
    /**
     * Date box bound to VALID_FROM; it is disabled together with the code field for rows that
     * already have a stored code.
     */
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    /* Ende Entwicklervariablen */

    /**
     * Constructor Der Konstruktor definiert den Aufruf der Methode initVisualPage, einer Methode, die
     * verschiedene Darstellungsmerkmale wie z.B. Hintergrundbilder festlegt sowie Bild- und Schriftfarbe
     * des Seitenobjektes bestimmt. Des Weiteren ruft er die Methode initVisualControlsI18n auf.
     */
    public VP_Trdmot() {
        initVisualPage();
        initVisualControlsI18n();
    }

    /**
     * initVisualPage In der Methode werden die verschiedenen Darstellungsmerkmale wie z.B. Hintergrundbild
     * festgelegt sowie Bild- und Schriftfarbe des Seitenobjektes bestimmt.
     */
    @Override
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
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    /**
     * initVisualControls Positionierung der Titelzeile und der Bedienelemente. Die Beschriftungen
     * werden ueber lng internationalisiert.
     */
    public void initVisualControls() {
        // Each label sits above its field: transport code and the two dates share label row y 32
        // and field row y 64, while the mode code pair sits at y 92 and 112.
        addTitleStripe(0, 4, 400, 24, lng("Transport documents and MOTs"));
        // 1
        add(16, 32, 100, 24, lng("Transport Code"));
        add(158, 32, 84, 24, lng("Starting date"));
        add(268, 32, 84, 24, lng("Ending date"));
        add(16, 92, 100, 24, lng("Mode Code"));
        // 2
        add(28, 64, 60, 20, Fld_TrdCode, lng("Transport document code"));
        add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(28, 112, 60, 20, Fld_MotCode, lng("Mode of transport code"));

    }

    @Override
    public void initFacets() {
        super.initFacets();

        /* Rueckreferenz auf den Controler */
        D_UNTRDMOT doc = (D_UNTRDMOT) this.getDocument();

        /* Form DataSet */
        DataSet formDS = doc.ds("Form");

        /* Vergabe der Facets */
        addFacetHistorize(Fld_TrdCode, formDS.de("TRD_COD"), doc.ht("UN_TRD_TAB", 0),
                "TRD_CODNAM");
        addFacetHistorize(Fld_MotCode, formDS.de("MOT_COD"), doc.ht("UN_MOT_TAB", 0),
                "MOT_CODNAM");
        addFacetDate(Fdt_StartingDate, formDS.de("VALID_FROM"), "Date");
        // The ending date uses the human-date variant of the date facet, unlike the starting date.
        addFacetDateWithHumanDate(Fdt_EndingDate, formDS.de("VALID_TO"), "Date");
    }

    @Override
    public void initRules() {

        /* Logik zum Sperren bzw. Entsperren von Zellen */
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            // Runs on each cell check. It ignores value and column and decides only from the row's
            // original TRD_COD, not the value currently being edited.
            public void verify(Object value, so.hte.RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNTRDMOT doc = (D_UNTRDMOT) VP_Trdmot.this.getDocument();
                Date now = new Date(System.currentTimeMillis());
                // A non-null, non-empty original code marks a row that already existed, so the
                // code becomes read-only and the start date is disabled. For example, an original
                // of null or "" goes to the else branch, which re-enables both and makes them
                // editable.
                if (r.getOriginal(doc.getColumnIndex("TRD_COD")) != null
                        && !"".equals(r.getOriginal(doc.getColumnIndex("TRD_COD")))) {
                    Fld_TrdCode.setEnabled(false);
                    Fld_TrdCode.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                } else {
                    Fld_TrdCode.setEnabled(true);
                    Fld_TrdCode.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }
            }
        };

        D_UNTRDMOT doc = (D_UNTRDMOT) this.getDocument();
        // The same verifier is attached to the TRD_COD column and also at the index that
        // getColumnCount returns.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("TRD_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

    }

    /**
     * Resolves label text through IntlObj under the un.asyref bundle, the same lookup that
     * VD_UNTRDMOT.lng uses.
     */
    private static String lng(String str) {
        return IntlObj.createMessage("un.asyref", str);
    }

    transient Border border = null;
}
