/*
 * Swing page for the reference-table report parameters. The constructor sets colors, fonts,
 * borders and background, and the other init methods lay out four titled sections and bind each
 * control to a data element of the page's KDocument. The user enters a report-specific title,
 * picks one of 80 report types, gives a validity period, chooses code or description sort order
 * and ticks e-mail or viewer delivery. The report-type element PAR.TYP is read elsewhere as an
 * index into a copy of the REPORT_TYPE list, so that list's order matters beyond this page.
 */
package un.asyref.reports.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;
import so.kernel.client.elf.ElfVisualPage;
import so.kernel.core.KDocument;
import so.kernel.core.client.facets.VisualFacetJRadioButton;
import so.swing.IconResourcer;
import so.swing.KTextField;
import so.swing.KTitleStripe;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.reports.C_RefTab_Report;

public class VP_RefTab_Report extends ElfVisualPage implements C_RefTab_Report {

    // Visual attributes
    // Fields
    private transient ElfField fcx_Report_Type = elfFieldPool.getElfField();
    /**
     * These pooled ElfFields, like the report-type choice above them, are bound in initFacets; the
     * two date fields map to DAT.BEG and DAT.END with the Date format.
     */
    private transient ElfField fld_start_date = elfFieldPool.getElfField();
    private transient ElfField fld_end_date = elfFieldPool.getElfField();
    /**
     * Free-text title, bound to the top-level TLE element with format X70.
     */
    private transient KTextField titleField = new KTextField();
    /**
     * Both radio buttons join groupOrder in initVisualControls, so selecting one clears the other,
     * yet each is bound to its own SOR element.
     */
    private transient JRadioButton codeOrder = new JRadioButton();
    private transient JRadioButton descOrder = new JRadioButton();
    private transient ButtonGroup groupOrder = new ButtonGroup();
    private transient KTitleStripe titleStripe = null;
    /**
     * Delivery check boxes, bound to DEL.MAL and DEL.VWR.
     */
    private transient JCheckBox fld_Email = new JCheckBox();
    private transient JCheckBox fld_Viewer = new JCheckBox();

    /**
     * Only the look is set up here, through initVisualPage before initVisualControlsI18n; the
     * layout, facet and rule methods are not called from this constructor.
     */
    public VP_RefTab_Report() {
        initVisualPage();
        initVisualControlsI18n();
    }

    /**
     * Sets a 530 by 300 page size, a background image and a vertical gradient from y 0 to 60 whose
     * alpha rises from 159 to 203. It adds a translucent grey filter, then defaults for stripes,
     * labels and text fields: bold Arial (style 1 is Font.BOLD) and borders taken by index from
     * AWVisualTemplate.borders.
     */
    public void initVisualPage() {
        setSize(530, 300);
        setBackgroundImage(
                IconResourcer.getIcon("img/backgrounds/ref_Reports_Bg.gif"),
                3);
        setBackgroundGradientFilter(0, 0, new Color(204, 204, 255, 159),
                0, 60, new Color(204, 204, 255, 203),
                2);
        setBackgroundFilter(new Color(204, 204, 204, 169));
        setDefaultKTitleStripeColor(new Color(204, 204, 204, 255),
                new Color(0, 0, 51, 255),
                true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 13));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(7));
        setDefaultJLabelColor(new Color(0, 0, 51, 255),
                new Color(255, 153, 0, 44),
                false);
        setDefaultJLabelFont(new Font("Arial", 1, 13));
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
        // Every text-field state keeps the same first color (0,0,51) and uses border 6. The second
        // color tells the states apart: (235,233,237) normal, (153,153,255) focused, (255,102,102)
        // error and focused error, (255,255,153) warning and focused warning.
        setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(235, 233, 237, 255),
                true);
        setDefaultJTextFieldFont(new Font("Arial", 1, 12));
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(153, 153, 255, 255),
                true);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(255, 102, 102, 255),
                true);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(255, 102, 102, 255),
                true);
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(255, 255, 153, 255),
                true);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
                new Color(255, 255, 153, 255),
                true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
    }

    /**
     * Four title stripes at y 12, 124, 234 and 338 split the page into the title and type, period,
     * sort order and delivery sections. Each section's controls sit at y values between its stripe
     * and the next one.
     */
    public void initVisualControls() {
        // Titles
        addTitleStripe(0, 12, 504, 24, lng("Report specific title"));
        addTitleStripe(0, 124, 507, 27, lng("Period"));
        addTitleStripe(0, 234, 507, 27, lng("Sort order"));
        addTitleStripe(0, 338, 507, 24, lng("Delivery options"));
        // Entry fields
        add(35, 52, 470, 20, titleField, lng("Report specific title"));
        // Two lone labels at x 145 sit just right of the date fields, which span x 35 to 135 at y
        // 164 and 200.
        add(145, 168, 76, 15, lng("Valid from"));
        add(145, 204, 76, 15, lng("Valid to"));
        add(35, 86, 300, 20, fcx_Report_Type,
                lng("Reference database - Report type"));
        add(35, 164, 100, 20, fld_start_date, lng("Valid from"));
        add(35, 200, 100, 20, fld_end_date, lng("To"));
        // Radio buttons
        add(36, 268, 100, 25, codeOrder, groupOrder, lng("Code"));
        add(36, 293, 100, 25, descOrder, groupOrder, lng("Description"));

        add(35, 380, 150, 15, fld_Email, lng("E-Mail"));
        add(35, 412, 150, 15, fld_Viewer, lng("Viewer"));
    }

    /**
     * Binds each control created in the fields to an element of getKDocument(). TLE and PAR.TYP
     * are the same elements that R_DoPrint fills and R_ReportTitle reads and writes, so renaming a
     * path here breaks those rules too.
     */
    public void initFacets() {
        KDocument doc = getKDocument();

        // Combo page
        String[] REPORT_TYPE = {
            /* 0 */lng("Reference database - Country Report"),
            /* 1 */lng("Reference database - Customs offices Report"),
            /* 2 */lng("Reference database - Currencies Report"),
            /* 3 */lng("Reference database - Declarants Report"),
            /* 4 */lng("Reference database - Locode Report"),
            /* 5 */lng("Reference database - Table of actions (procedures)"),
            /* 6 */lng("Reference database - Agreements-Company"),
            /* 7 */lng("Reference database - Agreements"),
            /* 8 */lng("Reference database - Bank"),
            /* 9 */lng("Reference database - Carrier's agents"),
            /* 10 */lng("Reference database - Declarant's agents"),
            /* 11 */lng("Reference database - Attached documents"),
            /* 12 */lng("Reference database - Transactions (IN)"),
            /* 13 */lng("Reference database - Transactions (OUT)"),
            /* 14 */lng("Reference database - Bank branches"),
            /* 15 */lng("Reference database - Budget codes"),
            /* 16 */lng("Reference database - Measurement unit qualifiers"),
            /* 17 */lng("Reference database - General procedures"),
            /* 18 */lng("Reference database - Additional codes"),
            /* 19 */lng("Reference database - Extended procedures"),
            /* 20 */lng("Reference database - National fiscal procedures"),
            /* 21 */lng("Reference database - Previous procedures"),
            /* 22 */lng("Reference database - Models of declarations"),
            /* 23 */lng("Reference database - Transit sheds"),
            /* 24 */lng("Reference database - Transit sheds and companies"),
            /* 25 */lng("Reference database - Transit sheds and carriers"),
            /* 26 */lng("Reference database - Transit sheds and declarants"),
            /* 27 */lng("Reference database - Customs officers"),
            /* 28 */lng("Reference database - Customs officers and warehouses"),
            /* 29 */lng("Reference database - Customs officers and transit sheds"),
            /* 30 */lng("Reference database - Customs offices and modes of transp."),
            /* 31 */lng("Reference database - Carriers"),
            /* 32 */lng("Reference database - Companies"),
            /* 33 */lng("Reference database - Principals"),
            /* 34 */lng("Reference database - Warehouses"),
            /* 35 */lng("Reference database - Warehouses and companies"),
            /* 36 */lng("Reference database - Location in transit shed"),
            /* 37 */lng("Reference database - Fraud"),
            /* 38 */lng("Reference database - Country regions"),
            /* 39 */lng("Reference database - Exchange rates"),
            /* 40 */lng("Reference database - Processing programs"),
            /* 41 */lng("Reference database - Processing programs and CUO"),
            /* 42 */lng("Reference database - Tax codes"),
            /* 43 */lng("Reference database - Guarantee"),
            /* 44 */lng("Reference database - Type of containers"),
            /* 45 */lng("Reference database - Non-working days"),
            /* 46 */lng("Reference database - Empty / Full indicator"),
            /* 47 */lng("Reference database - Modes of transport"),
            /* 48 */lng("Reference database - Seals party"),
            /* 49 */lng("Reference database - TIR member countries"),
            /* 50 */lng("Reference database - Associations"),
            /* 51 */lng("Reference database - Transport documents"),
            /* 52 */lng("Reference database - Transport documents and MOTs"),
            /* 53 */lng("Reference database - B/L Nature"),
            /* 54 */lng("Reference database - Means of payment"),
            /* 55 */lng("Reference database - Type of packages"),
            /* 56 */lng("Reference database - Terms of payment"),
            /* 57 */lng("Reference database - Nature of transaction #1"),
            /* 58 */lng("Reference database - Nature of transaction #2"),
            /* 59 */lng("Reference database - Common agricultural policy"),
            /* 60 */lng("Reference database - Market values"),
            /* 61 */lng("Reference database - Notes"),
            /* 62 */lng("Reference database - Preferences"),
            /* 63 */lng("Reference database - Quotas"),
            /* 64 */lng("Reference database - Statistical units"),
            /* 65 */lng("Reference database - Taxations"),
            /* 66 */lng("Reference database - Additional tariff columns"),
            /* 67 */lng("Reference database - Taxation lists"),
            /* 68 */lng("Reference database - Taxation lists and commodity codes"),
            /* 69 */lng("Reference database - Additional tariff column names"),
            /* 70 */lng("Reference database - Sections"),
            /* 71 */lng("Reference database - Chapters"),
            /* 72 */lng("Reference database - Sub-chapters"),
            /* 73 */lng("Reference database - Headings"),
            /* 74 */lng("Reference database - Sub-Headings (5 digits)"),
            /* 75 */lng("Reference database - HS Codes"),
            /* 76 */lng("Reference database - Key-words on HS 6"),
            /* 77 */lng("Reference database - Key-words"),
            /* 78 */lng("Reference database - Preferences and countries"),
            /* 79 */lng("Reference database - National commodity codes")};

        // TLE is read straight from the document, not from a child dataset.
        addFacetText(titleField, doc.de("TLE"), "X70");
        // Sort order is held as two separate elements, COD and DSC, under SOR rather than as one
        // shared value.
        addVisualFacet(new VisualFacetJRadioButton(doc.ds("SOR").de("COD"), codeOrder));
        addVisualFacet(new VisualFacetJRadioButton(doc.ds("SOR").de("DSC"), descOrder));
        addFacetDate(fld_start_date, doc.ds("DAT").de("BEG"), "Date");
        addFacetDate(fld_end_date, doc.ds("DAT").de("END"), "Date");
        // REPORT_TYPE holds 80 localized names, indices 0 to 79. R_ReportTitle keeps an identical
        // list indexed by the same TYP value, so any entry added, removed or moved must change in
        // both places, or the title stops matching the chosen type.
        addFacetChoice(fcx_Report_Type, doc.ds("PAR").de("TYP"), REPORT_TYPE);

        addFacet(fld_Email, doc.ds("DEL").de("MAL"));
        addFacet(fld_Viewer, doc.ds("DEL").de("VWR"));

    }

    public KTitleStripe getTitleStripe() {
        return titleStripe;
    }

    public void initRules() {
    }

    /**
     * Looks the text up in the un.asyref message bundle through IntlObj, passing the English text
     * itself as the message key.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
}
