/*
 * Detail editing page for one TIR member country row. The constructor applies page styling through
 * initVisualPage, then runs the internationalized control setup. initVisualControls places
 * captions and four controls, and initFacets binds them to the "Form" data set. The country code
 * and description are both filled from the UN_CTY_TAB lookup table, and the two validity dates are
 * bound as dates. initRules installs a cell verifier that locks the country code and start date
 * for rows loaded with a stored country code. The four control fields are shared by layout,
 * binding and that rule.
 */
package un.asyref.UNTIRCTY.client;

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
import un.asyref.UNTIRCTY.C_UNTIRCTY;
import un.asyref.UNTIRCTY.D_UNTIRCTY;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Reference database - TIR member countries<br>
 * 
 */
public class VP_Tircty extends VP_HTE_Ext implements C_UNTIRCTY {

    /**
     * Both country controls are combo boxes because initFacets fills both from UN_CTY_TAB; all
     * four are transient and reused by the lock rule.
     */
    private transient KComboBox Fld_CtyCod = new KComboBox();
    private transient KComboBox Fld_CtyDsc = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    /***********************************************************/
    // Constructors
    /***********************************************************/
    /**
     * Constructor.
     */
    public VP_Tircty() {
        super();
        initVisualPage();
        initVisualControlsI18n();
    }

    /**
     * Visual page definition and initialization.
     */
    public void initVisualPage() {
        // Visual page setting
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(java.awt.Color.WHITE, new java.awt.Color(187, 1, 1), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        // The stripe, field states and labels take borders by index from AWVisualTemplate.borders:
        // 1 for normal fields, 2 for error, 3 for warning and 4 for every focused state.
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        setDefaultFocusedJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(222, 222, 253), true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(235, 233, 237), false);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        // Error and warning states change only the border and background colour; the text colour
        // stays dark blue.
        setDefaultErrorJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(255, 159, 159), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(255, 255, 153), false);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(247, 210, 247), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(247, 210, 247), true);
        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new java.awt.Color(0, 91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
    }

    /**
     * Build the visual part of the page.
     */
    public void initVisualControls() { // Add visual Controls to the visual
        // Captions are added first, then each control with its own caption string; the control
        // captions "country code" and "Country Description" differ from the visible captions
        // "Country" and "Description".
        addTitleStripe(0, 4, 209, 24, lng("TIR member countries"));
        add(16, 39, 55, 20, lng("Country"));
		add(247, 39, 90, 20, lng("Starting date"));
        add(363, 39, 90, 20, lng("Ending date"));
        add(16, 98, 90, 20, lng("Description"));
        add(16, 62, 84, 20, Fld_CtyCod, lng("country code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 166, 20, Fld_CtyDsc, lng("Country Description"));
        
    }

    /**
     * Link visual controls WITH THE DATA DICTIONARY.
     */
    public void initFacets() {
        super.initFacets();
        D_UNTIRCTY doc = (D_UNTIRCTY) getDocument();
        DataSet formData = doc.ds("Form");
		// The code combo is bound to CTY_COD from doc.ht("UN_CTY_TAB", 0), displayed through the
		// "CTY_CODNAM" specification.
		addFacetHistorize(Fld_CtyCod, formData.de("CTY_COD"), doc.ht("UN_CTY_TAB", 0), "CTY_CODNAM");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// The end date uses the human-date variant, the start date the plain date facet; both use
		// the "Date" format.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		// The description combo reads the same lookup table, but through doc.ht with index 3
		// instead of 0, and shows CTY_DSC with width 200.
		addFacetHistorize(Fld_CtyDsc, formData.de("CTY_DSC"), doc.ht("UN_CTY_TAB", 3), "CTY_DSC 200");
    }

    /**
     * Initialization of control rules.
     */
     public void initRules() {
        // Locks the key fields of rows that already have a stored country code
        CellVerifierRule chkLockFieldRule=new CellVerifierRule() {
            // Runs on each check of a registered column. It bases the lock on the value the row
            // was loaded with, so typing a code into a new row does not lock it.
            public void verify (Object value, RestrictedDataPage page, int row, int col) {
                    TableRow r=page.get(row);
                    D_UNTIRCTY doc = ((D_UNTIRCTY) getDocument());
                    Date toDay=new Date(System.currentTimeMillis());

                    // A stored country code that is non-null and not "" locks the code and start
                    // date. A row with null or "" stays open.
                    if((r.getOriginal(doc.getColumnIndex("CTY_COD"))!=null) && (!"".equals(r.getOriginal(doc.getColumnIndex("CTY_COD"))))) {
                        Fld_CtyCod.setEnabled(false);
                        Fld_CtyCod.setEditable(false);
                        // Locking only disables the start date, while unlocking also makes it
                        // editable. The description and end date are never changed by this rule.
                        Fdt_StartingDate.setEnabled(false);
                    } else {
                        Fld_CtyCod.setEnabled(true);
                        Fld_CtyCod.setEditable(true);
                        Fdt_StartingDate.setEnabled(true);
                        Fdt_StartingDate.setEditable(true);
                    }
            }
        };
			D_UNTIRCTY doc = ((D_UNTIRCTY)getDocument());
			// The rule is registered at the CTY_COD column and at the index from getColumnCount(),
			// so a check at either position re-applies the lock state.
			doc.addCellVerifierAtColumn(doc.getColumnIndex("CTY_COD"), chkLockFieldRule);
			doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

     }

     // //////////////////////////////////////////////////////////
     // Internationalization
     // //////////////////////////////////////////////////////////
     private static String lng(String Label) { return IntlObj.createMessage("un.asyref", Label); }

     // //////////////////////////////////////////////////////////
     // Properties
     // //////////////////////////////////////////////////////////

     transient Border border = null;

}
