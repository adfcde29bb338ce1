/*
 * Form page for one transport document record. The constructor applies page styling and then the
 * localized controls. initFacets binds four text or combo fields and two date boxes to the Form
 * data set of the owning document. initRules installs one cell verifier that locks the code and
 * starting date for rows whose stored code is set. The controls are instance fields shared by the
 * facet bindings and the verifier, so the verifier acts on the same widgets the user edits.
 */
package un.asyref.UNTRDTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTRDTAB.C_UNTRDTAB;
import un.asyref.UNTRDTAB.D_UNTRDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Trd extends VP_HTE_Ext implements C_UNTRDTAB {
    /* Beginn Entwicklervariablen */

    /* Arbeitsvariablen */
    private transient KTextField Fld_TrdCode = new KTextField();
    private transient KTextField Fld_TrdDsc = new KTextField();
    /**
     * Groupage combo; its values and labels come from the VisualFacetJComboBox built in
     * initFacets, not from this declaration.
     */
    private transient KComboBox Fld_TrdGrp = new KComboBox();
    private transient KTextField Fld_TrdCtl = new KTextField();
    /**
     * Starting date box for VALID_FROM, disabled together with the code field.
     */
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    /* Ende Entwicklervariablen */

    /**
     * Constructor Der Konstruktor definiert den Aufruf der Methode initVisualPage, einer Methode, die
     * verschiedene Darstellungsmerkmale wie z.B. Hintergrundbilder festlegt sowie Bild- und Schriftfarbe
     * des Seitenobjektes bestimmt. Des Weiteren ruft er die Methode initVisualControlsI18n auf.
     */
    public VP_Trd() {
        // initVisualPage runs before initVisualControlsI18n, so the page defaults are already set
        // when the localized controls are laid out.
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
        // Two rows of labels, each with its fields underneath: code and dates at y 39 and 62, then
        // description, groupage and control at y 98 and 125.
        addTitleStripe(0, 4, 209, 24, lng("Transport documents"));
        // 1
        add(16, 39, 55, 20, lng("Code"));
        add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 90, 20, lng("Description"));
        add(210, 98, 90, 20, lng("Groupage"));
        add(400, 98, 90, 20, lng("Control"));
        // 2
        add(16, 62, 84, 20, Fld_TrdCode, lng("Transport document code"));
        add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 166, 20, Fld_TrdDsc, lng("Transport document, Description"));
        add(205, 125, 166, 20, Fld_TrdGrp, lng("Transport groupage"));
        add(397, 125, 166, 20, Fld_TrdCtl, lng("Control of TIR carnet"));

    }

    /**
     * Die Methode initFacets verbindet Felder des Arbeitsbereichs mit den Feldern der Datensaetze
     */
    @Override
    public void initFacets() {
        super.initFacets();

        /* Rueckreferenz auf den Controler */
        D_UNTRDTAB doc = (D_UNTRDTAB) this.getDocument();

        /* Form DataSet */
        DataSet formDS = doc.ds("Form");

        /* Vergabe der Facets */
        addFacetText(Fld_TrdCode, formDS.de("TRD_COD"), "TrdCod");
        addFacetDate(Fdt_StartingDate, formDS.de("VALID_FROM"), "Date");
        addFacetDateWithHumanDate(Fdt_EndingDate, formDS.de("VALID_TO"), "Date");
        addFacetText(Fld_TrdDsc, formDS.de("TRD_DSC"), "TrdDsc");
        // The combo maps stored values to labels by position: "" to a blank, "0" to No and "1" to
        // Yes, so an unset TRD_GRP shows as blank. These labels are literal strings and do not
        // pass through lng.
        VisualFacetJComboBox cbx2 = new VisualFacetJComboBox(formDS.de("TRD_GRP"), Fld_TrdGrp,
                new String[] { "", "0", "1" },
                new String[] { " ", "No", "Yes" });
        addVisualFacet(cbx2);
        // The TIR-carnet control is a plain text field using the UN2 format.
        addFacetText(Fld_TrdCtl, formDS.de("TRD_CTL"), "UN2");

    }

    /**
     * Die Methode registriert die Regel zum Sperren bzw. Entsperren der Felder
     */
    @Override
    public void initRules() {

        /* Logik zum Sperren bzw. Entsperren von Zellen */
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            // Called on each cell check. It ignores value and column and decides only from the
            // row's original TRD_COD, not the edited one.
            public void verify(Object value, so.hte.RestrictedDataPage page, int row, int column) {
                TableRow r = page.get(row);
                D_UNTRDTAB doc = (D_UNTRDTAB) VP_Trd.this.getDocument();
                Date now = new Date(System.currentTimeMillis());
                // Example: a row loaded with original code "X1" locks the code field and disables
                // the start date. A new row whose original code is null or "" re-enables both and
                // also makes the date box editable.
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

        D_UNTRDTAB doc = (D_UNTRDTAB) this.getDocument();
        // The verifier is attached to the TRD_COD column and also at the index that getColumnCount
        // returns.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("TRD_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

    }

    /**
     * Resolves labels through IntlObj under un.asyref; it is private, so only this page uses it.
     */
    private static String lng(String str) {
        return IntlObj.createMessage("un.asyref", str);
    }

    transient Border border = null;
}
