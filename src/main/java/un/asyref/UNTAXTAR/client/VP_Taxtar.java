/*
 * Detail editing page for one taxation list and commodity code row. The constructor applies
 * page-wide styling through initVisualPage, then runs the internationalized control setup.
 * initVisualControls places captions and four controls, and initFacets binds those controls to the
 * "Form" data set: list code, validity dates and commodity code. initRules installs a cell
 * verifier. It locks the list code, commodity code and start date once a row carries a stored list
 * code, and it unlocks them for rows without one. The four control fields are the state shared by
 * layout, binding and the lock rule.
 */
package un.asyref.UNTAXTAR.client;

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
import un.asyref.UNTAXTAR.C_UNTAXTAR;
import un.asyref.UNTAXTAR.D_UNTAXTAR;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Reference database - Taxation lists and commodity codes<br>
 * 
 */
public class VP_Taxtar extends VP_HTE_Ext implements C_UNTAXTAR {

    /**
     * These controls are shared by layout, facet binding and the lock rule, so the same instances
     * must stay in all three; transient keeps them out of Java serialization.
     */
    private transient KComboBox Fld_LstCode = new KComboBox();
    private transient KTextField Fld_Hsccode = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    /***********************************************************/
    // Constructors
    /***********************************************************/
    /**
     * Constructor.
     */
    public VP_Taxtar() {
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
        // Title stripe, text fields and labels each take a border by index from
        // AWVisualTemplate.borders; the normal, error, warning and focused field states below use
        // indexes 1, 2, 3 and 4.
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        setDefaultFocusedJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(222, 222, 253), true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new java.awt.Color(0, 0, 51), new java.awt.Color(235, 233, 237), false);
        // The error and warning states differ from the normal field only by border and background
        // colour, so the text colour stays the same dark blue in every state.
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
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
        // Captions go first and controls after them; each control is added with the same caption
        // text, which serves as its label.
        addTitleStripe(0, 4, 400, 24, lng("Taxation lists and commodity codes"));
        add(16, 32, 124, 24, lng("Taxation list code"));
		add(258, 32, 84, 24, lng("Starting date"));
        add(368, 32, 84, 24, lng("Ending date"));
        add(16, 92, 120, 24, lng("Commodity code"));

        // Only the list code is a combo box, because it is filled from a lookup table in
        // initFacets; the commodity code is free text.
        add(16, 64, 200, 20, Fld_LstCode, lng("Taxation list code"));
		add(270, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(380, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));

        add(28, 112, 125, 20, Fld_Hsccode, lng("Commodity code"));
                
    }

    /**
     * Link visual controls WITH THE DATA DICTIONARY.
     */
    public void initFacets() {
        super.initFacets();
        D_UNTAXTAR doc = (D_UNTAXTAR) getDocument();
        DataSet formData = doc.ds("Form");
		// The list code combo is bound to LST_COD and filled from the UN_TAX_LST lookup table; the
		// display specification names the LST_COD and LST_DSC columns.
		addFacetHistorize(Fld_LstCode, formData.de("LST_COD"), doc.ht("UN_TAX_LST", 0), "LST_COD [UN17] * 130;LST_DSC 250");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// The ending date uses the human-date variant of the date facet, while the starting date
		// uses the plain one; both use the "Date" format.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
        // The commodity code is typed text checked against the "ComCod" format, not chosen from a
        // list.
        addFacetText(Fld_Hsccode, formData.de("HSC_COD"), "ComCod");

		
    }

    /**
     * Initialization of control rules.
     */
     public void initRules() {
        // Locks the key fields of rows that already have a stored list code
        CellVerifierRule chkLockFieldRule=new CellVerifierRule() {
            // Runs on each cell check of a column it is registered on. It decides from the row's
            // stored value, not the edited value, whether the key controls may change.
            public void verify (Object value, RestrictedDataPage page, int row, int col) {
                    TableRow r=page.get(row);
                    D_UNTAXTAR doc = ((D_UNTAXTAR) getDocument());
                    Date toDay=new Date(System.currentTimeMillis());

                    // getOriginal reads the value the row was loaded with, so a newly added row
                    // (null or empty) stays editable even after a code is typed. A row read from
                    // storage with a list code is locked. Both null and "" count as no code.
                    if((r.getOriginal(doc.getColumnIndex("LST_COD"))!=null) && (!"".equals(r.getOriginal(doc.getColumnIndex("LST_COD"))))) {
                        Fld_LstCode.setEnabled(false);
                        Fld_LstCode.setEditable(false);
                        Fld_Hsccode.setEnabled(false);
                        Fld_Hsccode.setEditable(false);
                        // In the locked branch the start date is only disabled, while the unlock
                        // branch also sets it editable. The ending date is never touched, so it
                        // stays editable in both cases.
                        Fdt_StartingDate.setEnabled(false);
                    } else {
                        Fld_LstCode.setEnabled(true);
                        Fld_LstCode.setEditable(true);
                        Fld_Hsccode.setEnabled(true);
                        Fld_Hsccode.setEditable(true);
                        Fdt_StartingDate.setEnabled(true);
                        Fdt_StartingDate.setEditable(true);
                    }
            }
        };
			D_UNTAXTAR doc = ((D_UNTAXTAR)getDocument());
			// One rule instance is registered at three column positions: list code, commodity code
			// and the index returned by getColumnCount(). A check on any of them re-applies the
			// same lock state.
			doc.addCellVerifierAtColumn(doc.getColumnIndex("LST_COD"), chkLockFieldRule);
			doc.addCellVerifierAtColumn(doc.getColumnIndex("HSC_COD"), chkLockFieldRule);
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
