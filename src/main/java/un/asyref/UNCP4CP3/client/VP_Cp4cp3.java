/*
 * Builds the form page for editing one CP4/CP3 row. The constructor applies colours, fonts and
 * borders in initVisualPage, then the i18n control setup. initFacets binds each control to an
 * element of the document's "Form" data set and links the two code combos to the UN_CP4_TAB and
 * UN_CP3_TAB tables. initRules installs one cell verifier that locks the code combos and the start
 * date when the row already has an original CP4 code, and unlocks them otherwise.
 */
package un.asyref.UNCP4CP3.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCP4CP3.C_UNCP4CP3;
import un.asyref.UNCP4CP3.D_UNCP4CP3;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cp4cp3 extends VP_HTE_Ext implements C_UNCP4CP3 {
    
    public VP_Cp4cp3() {

        // Field initializers run before this constructor body, so the controls below already exist
        // when the page is styled.
        initVisualPage();
        initVisualControlsI18n();
    }
    
    ///////////////////////// GUI controls
    
    private transient KComboBox  Fld_Cp4Code = new KComboBox();
    private transient KComboBox Fld_Cp3Code = new KComboBox();
    private transient KTextField Fld_Cp3Dsc = new KTextField();
    /**
     * Bound to VALID_FROM and VALID_TO in initFacets; the verifier in initRules can lock the start
     * picker but never touches the end picker.
     */
    private transient KPopupBox  Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox  Fdt_EndingDate= new KPopupBox();
    
    //////////////////////////////////////////////////
    
    @Override
    public void initVisualPage() {
        // The title stripe in initVisualControls spans the full 400-pixel width set here.
        setSize(400, 300);
        
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
        setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
        
        setDefaultPageBorder(underlineFieldBorder);

        
        
        // Focused, normal, error and warning states each get a foreground and background colour;
        // focused error and focused warning share border 4 and the same colours.
        setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235,233,237,255), false);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255,159,159,255), false);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255,255,153,255), false);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);        
        
        setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
        setDefaultJLabelColor(new Color(0,91, 57), Color.black, false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

    }
    
    /**
     * Labels sit on rows 32 and 92, and their input controls are placed at rows 64 and 112 below
     * them.
     */
    public void initVisualControls() {
        addTitleStripe(0, 4  , 400, 24, lng("Nationa Fiscal Procedures"));
        add(16,32,100,24,lng("Fiscal Procedure"));
        add(158,32,84,24,lng("Starting date"));
        add(268,32,84,24,lng("Ending date"));
        add(16,92,100,24,lng("Additional Code"));
        add(170,92,100,24,lng("Description Code"));
        add(28,64,60,20,Fld_Cp4Code, lng("Cp4, code"));
        add(170,64,100,20,Fdt_StartingDate,lng("Starting date"));
        add(280,64,100,20,Fdt_EndingDate,lng("Ending date"));
        add(28,112,60,20,Fld_Cp3Code,lng("Cp3, Code"));
        add(170,112,210,20,Fld_Cp3Dsc, lng("Cp3, description"));
    }
    
    
    @Override
    public void initFacets() {
        super.initFacets();
        D_UNCP4CP3 doc = (D_UNCP4CP3)getDocument();
        DataSet formData = doc.ds("Form");
                
        // Both code combos get their choices from lookup tables fetched from the document, each
        // with its own column spec string.
        addFacetHistorize(Fld_Cp4Code,  formData.de("CP4_COD"), doc.ht("UN_CP4_TAB", 0),  "CP4_COD [N4] * 50; CP4_DSC 500");
        addFacetHistorize(Fld_Cp3Code,  formData.de("CP3_COD"), doc.ht("UN_CP3_TAB", 0),  "CP3_COD [UN3] * 30; CP3_DSC 600");
        addFacetText(Fld_Cp3Dsc, formData.de("CP3_DSC"), "X35");
        addFacetDate(Fdt_StartingDate,  formData.de("VALID_FROM"), "Date");
        addFacetDateWithHumanDate(Fdt_EndingDate,  formData.de("VALID_TO"), "Date");
        
    }
    
    
    
    
    
    @Override
    public void initRules() {
        // Locks the key fields once the row has an original CP4 code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            // Reads the row's original CP4_COD, not the edited value. For example, a stored row
            // whose original is "1000" locks the controls, while a new row with a null or ""
            // original leaves them editable.
            public void verify(Object value, RestrictedDataPage page, int row, int column) {
                TableRow r =page.get(row);
                D_UNCP4CP3 doc  = (D_UNCP4CP3)VP_Cp4cp3.this.getDocument();
                if ((r.getOriginal(doc.getColumnIndex("CP4_COD"))!=null) && !"".equals(r.getOriginal(doc.getColumnIndex("CP4_COD")))){
                    Fld_Cp4Code.setEnabled(false);
                    Fld_Cp4Code.setEditable(false);
                    Fld_Cp3Code.setEnabled(false);
                    Fld_Cp3Code.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                    
                }else{
                    Fld_Cp4Code.setEnabled(true);
                    Fld_Cp4Code.setEditable(true);
                    Fld_Cp3Code.setEnabled(true);
                    Fld_Cp3Code.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                    
                }
                
            }}
                ;
                // The verifier itself calls getDocument() on every check, so it does not depend on
                // this local copy.
                D_UNCP4CP3 doc = (D_UNCP4CP3)getDocument();
                D_HTE t = doc;
                doc.addCellVerifierAtColumn(t.getColumnIndex("CP4_COD"), chkLockFieldRule);
                doc.addCellVerifierAtColumn(t.getColumnIndex("CP3_COD"), chkLockFieldRule);
                // The same stateless verifier instance is also registered at the index equal to
                // getColumnCount(), besides the two code columns.
                doc.addCellVerifierAtColumn(t.getColumnCount(), chkLockFieldRule);
        
    }
    
    
    /**
     * This private static copy keeps the page's labels on the "un.asyref" bundle.
     */
    private static String lng(String pattern) {
        return IntlObj.createMessage("un.asyref", pattern);
        
    }
    
    
    transient javax.swing.border.Border border = null;
    
    
    
    
    
    
    
}
