/*
 * Builds the form page for one warehouse-company row, with a warehouse combo, a company text field
 * and two date popups for the validity interval. The constructor sets page-wide colours, borders
 * and fonts, then localises the controls. initVisualControls places labels and controls at fixed
 * pixel positions, and initFacets binds each control to a Form data element. initRules attaches a
 * company finder and a verifier that switches the key controls on or off. Layout, binding and the
 * verifier all use the same four control fields, so those instances must not be replaced after
 * construction.
 */
package un.asyref.UNWHSCMP.client;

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
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.UNWHSCMP.C_UNWHSCMP;
import un.asyref.UNWHSCMP.D_UNWHSCMP;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Whscmp extends VP_HTE_Ext implements C_UNWHSCMP  {
    /**
     * Marked transient so serialization skips these Swing controls; each page instance creates its
     * own.
     */
    private transient KComboBox Fld_WhsCode = new KComboBox();
    private transient KTextField Fld_Cmpcode = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();
/**
 * VP_Whscmp constructor.
 */
public VP_Whscmp() {
	super();
	// initVisualPage runs first so the page defaults exist before initVisualControlsI18n runs.
	initVisualPage();
	initVisualControlsI18n ();
}
/**
 * initVisualPage method
 */

public void initVisualPage() {
    setSize(400,300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

    setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255),true);
    setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
    // Entries of AWVisualTemplate.borders are picked by index: 0 for labels, 1 for the title
    // stripe and plain fields, 2 for error, 3 for warning and 4 for any focused field.
    setDefaultKTitleStripeBorder((Border)(AWVisualTemplate.borders.get(1)));

    setDefaultPageBorder(underlineFieldBorder);

    setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);

    setDefaultJTextFieldBorder((Border)(AWVisualTemplate.borders.get(1)));
    setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);

    setDefaultErrorJTextFieldBorder((Border)(AWVisualTemplate.borders.get(2)));
    setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);

    setDefaultWarningJTextFieldBorder((Border)(AWVisualTemplate.borders.get(3)));
    setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);

    setDefaultFocusedJTextFieldBorder((Border)(AWVisualTemplate.borders.get(4)));

    // The focused error and focused warning states share border 4 and the same colour pair, so a
    // focused field looks alike in either state.
    setDefaultFocusedErrorJTextFieldBorder((Border)(AWVisualTemplate.borders.get(4)));
    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);

    setDefaultFocusedWarningJTextFieldBorder((Border)(AWVisualTemplate.borders.get(4)));
    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);

    setDefaultJLabelFont(new Font("Arial", 1, 12));
    setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
    setDefaultJLabelBorder((Border)(AWVisualTemplate.borders.get(0)));
}
public void initVisualControls() {
     // The page is 400 by 300: the title spans the full width at y 4, the three top labels sit at
     // y 32 above their controls at y 64, and the company label at y 92 sits above its 350-wide
     // field at y 112.
     addTitleStripe(0, 4, 400, 24, lng("Warehouse and companies"));
     add(16, 32, 124, 24, lng("Warehouse code"));
     add(158, 32, 84, 24, lng("Starting date"));
     add(268, 32, 84, 24, lng("Ending date"));
     add(16, 92, 90, 24, lng("company code"));
     add(16, 64, 100, 20, Fld_WhsCode, lng("Warehouse code"));
     add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
     add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
     add(28, 112, 350, 20, Fld_Cmpcode, lng("company code"));
}
/**
 * initFacets method.
 */
public void initFacets() {
    super.initFacets();
    D_UNWHSCMP doc = (D_UNWHSCMP) getDocument();
    DataSet flds = doc.ds("Form");
    // The warehouse combo is bound to WHS_COD and takes its entries from the historized UN_WHS_TAB
    // table at index 0, shown through WHS_CODNAM.
    addFacetHistorize(Fld_WhsCode, flds.de("WHS_COD"), doc.ht("UN_WHS_TAB",0),"WHS_CODNAM");
    addFacetDate(Fdt_StartingDate,flds.de("VALID_FROM"),"Date");
    // Only the end date uses the human-date facet; the start date uses the plain date facet.
    addFacetDateWithHumanDate(Fdt_EndingDate,flds.de("VALID_TO"),"Date");
    addFacetText(Fld_Cmpcode,flds.de("CMP_COD"),"CmpCod");
}

public void initRules() {
    D_UNWHSCMP doc = (D_UNWHSCMP) getDocument();
    // Unlike initFacets, the Form dataset is reached here through the normal dataset.
    DataSet flds = doc.ds("normal").ds("Form");
           flds.de("CMP_COD").setAttachedFinder("Company","code","Company");
           // The company finder gets R_Init_Finder_Historized, fed with the WDE element of the
           // normal dataset.
           flds.de("CMP_COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(doc.ds("normal").de("WDE")));
        // key fields are locked once the row has a stored warehouse code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
                // The value and field arguments are ignored; the outcome depends only on the row.
                // VALID_TO is never touched, so the end date stays editable in both branches.
                public void verify(Object value,RestrictedDataPage page,int row, int fld) {
                   final TableRow r = page.get(row);
                   D_UNWHSCMP doc=(D_UNWHSCMP)getDocument();
                   final Date d = new Date(System.currentTimeMillis());
                   // The original value is read, not the current one. A row whose stored code is
                   // W1 locks, while a new row with a null original stays editable even after the
                   // user types W1.
                   if  ((r.getOriginal(doc.getColumnIndex("WHS_COD"))!=null) &&(!"".equals(r.getOriginal(doc.getColumnIndex("WHS_COD")))))
                          {
                                Fld_WhsCode.setEnabled(false);
                                Fld_WhsCode.setEditable(false);
                                Fld_Cmpcode.setEnabled(false);
                                Fld_Cmpcode.setEditable(false);
                                Fdt_StartingDate.setEnabled(false);
                          }
                          else
                          {
                                Fld_WhsCode.setEnabled(true);
                                Fld_WhsCode.setEditable(true);
                                Fld_Cmpcode.setEnabled(true);
                                Fld_Cmpcode.setEditable(true);
                                Fdt_StartingDate.setEnabled(true);
                                Fdt_StartingDate.setEditable(true);
                          }
              }
          };
        doc.addCellVerifierAtColumn(doc.getColumnIndex("WHS_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnIndex("CMP_COD"), chkLockFieldRule);
        // One verifier instance serves all three registrations, and since it ignores the column,
        // each gives the same result for a given row.
        doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
}
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyref", property);
    }
    transient Border border = null;

}
