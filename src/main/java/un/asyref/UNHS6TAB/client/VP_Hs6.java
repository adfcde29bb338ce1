/*
 * Builds the form page for one HS6 code row: field layout and colours, bindings of fields to the
 * Form data set, and a cell rule that keeps the code consistent. Heading and sub-heading codes are
 * chosen from the historized UN_HS4_TAB and UN_HS5_TAB tables. A two-digit TEMP field, bound to a
 * document-level element, holds the last two digits of the code. The shared cell rule locks the
 * code and starting date on rows that already existed, copies the code's last two digits into
 * TEMP, and writes the heading code joined with TEMP back into HS6_COD.
 */
package un.asyref.UNHS6TAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHS6TAB.C_UNHS6TAB;
import un.asyref.UNHS6TAB.D_UNHS6TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Hs6 extends VP_HTE_Ext implements C_UNHS6TAB {

    /**
     * Widgets are created once per page instance and tied to data elements later in initFacets;
     * transient keeps them out of default serialization.
     */
    private transient KTextField Fld_HS6Code = new KTextField();
    /**
     * Holds the last two digits of the HS6 code; the cell rule reads it to rebuild the code.
     */
    private transient KTextField Fld_Temp = new KTextField();
    private transient KTextAreaScroll Fld_HS6Dsc = new KTextAreaScroll();
    private transient KComboBox Fld_HeaCode = new KComboBox();
    private transient KComboBox Fld_SubHeaCod = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();
    
    public VP_Hs6() {
    	initVisualPage();
    	initVisualControlsI18n();
    }
    
    @Override
    public void initVisualPage() {
				setSize(400,300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
        super.setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD, 12));
        setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));        
        setDefaultPageBorder(underlineFieldBorder);     
        
        // Text fields get distinct fill colours for normal, focused, error and warning states,
        // while borders come from the shared template list by index.
        setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);
  			setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));			
  			setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);			
  			setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));			
  			setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);			
  			setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));			
  			setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);			
  			setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));  			
  			setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));			
  			setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);			
  			setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));			
  			setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);		      
        
        setDefaultJLabelFont(new Font("Arial",Font.BOLD, 12));			
  			setDefaultJLabelColor(new Color(0,91,57),Color.black,false);			
  			setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
    }

    /**
     * Places labels and fields at fixed pixel positions; the TEMP field sits just right of the
     * heading code combo, since together they make up the six-digit code.
     */
    public void initVisualControls() {

				addTitleStripe(0, 4, 209, 24, lng("HS Codes"));
			
        add(16, 39, 55, 20, lng("Code"));
        add(128, 39, 90, 20, lng("Heading Code"));
        add(415, 39, 90, 20, lng("Starting date"));
        add(531, 39, 90, 20, lng("Ending date"));
        add(16, 98, 200, 20, lng("Harmonized system Description"));
        add(271, 39, 130, 20, lng("Sub-Heading Code"));
        
        
        add(16, 62, 84, 20, Fld_HS6Code, lng("Harmonized system code"));
        add(124, 62, 40, 20,Fld_HeaCode, lng("Heading Code"));
        add(267, 62, 60, 20, Fld_SubHeaCod, lng("Sub-Heading Code"));
        add(408, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(527, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(16, 125, 491, 50, Fld_HS6Dsc, lng("Harmonized system Description"));
        add(168, 62, 40, 20,Fld_Temp, lng("Temp"));
    }

    
    
    @Override
    public void initFacets() {
        super.initFacets();
        D_UNHS6TAB doc = (D_UNHS6TAB) getDocument();
        DataSet Hs6f = doc.ds("Form");
   
        // Uses the same N6 format as the HS6_COD column in the editor.
        addFacetText(Fld_HS6Code, Hs6f.de("HS6_COD"), "N6");
        // The heading combo offers HS4_COD values from the historized UN_HS4_TAB table, with the
        // layout string naming the code and description columns shown in its list.
        addFacetHistorize(Fld_HeaCode, Hs6f.de("HS4_COD"), doc.ht("UN_HS4_TAB", 0),
					             "HS4_COD [UN4] * 50; HS4_DSC 500");
					addFacetHistorize(Fld_SubHeaCod, Hs6f.de("HS5_COD"), doc.ht("UN_HS5_TAB", 0),
					             "HS5_COD [UN5] * 50; HS5_DSC 400");

        addFacetDate(Fdt_StartingDate, Hs6f.de("VALID_FROM"), "Date");
        // Unlike the starting date, the ending date is bound with a human-readable date display.
        addFacetDateWithHumanDate(Fdt_EndingDate, Hs6f.de("VALID_TO"), "Date");
        addFacetMemo(Fld_HS6Dsc, Hs6f.de("HS6_DSC"), "X90*2*44");
        // TEMP is taken from the document itself rather than from the Form data set, so it is not
        // one of the HS6 row's columns.
        addFacetText(Fld_Temp, doc.de("TEMP"), "N2");
    }

    @Override
    public void initRules() {
        // One rule object is shared by several columns, so it ignores the changed value and column
        // and re-derives everything from the current row.
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
            public void verify(Object value, RestrictedDataPage rpage, int srow, int scol) {
                TableRow r = (TableRow) rpage.get(srow);
                D_UNHS6TAB doc = (D_UNHS6TAB) VP_Hs6.this.getDocument();
                //Existing rows: lock "HS6_COD" and the starting date; new rows: unlock them
                if ((r.getOriginal(doc.getColumnIndex("HS6_COD")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("HS6_COD"))))) {
                    // getOriginal reads the value as loaded, so a row that has a loaded code
                    // counts as existing even if its code was edited since.
                    Fld_HS6Code.setEnabled(false);
                    Fld_HS6Code.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                    
                } else {
                    // A new row has no original code, so both fields are opened for input.
                    Fld_HS6Code.setEnabled(true);
                    Fld_HS6Code.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                    
                }
                //Rebuild "HS6_COD" from the heading code and the last two digits kept in TEMP
                if ((r.get(doc.getColumnIndex("HS6_COD")) != null) && (!"".equals(r.get(doc.getColumnIndex("HS6_COD")))) && (((String)r.get(doc.getColumnIndex("HS6_COD"))).length() >= 6)) {
                	// Example: a code of 010121 puts 21 into TEMP; a code shorter than six
                	// characters leaves TEMP as it was.
                	doc.de("TEMP").tryToSetContent(((String)r.get(doc.getColumnIndex("HS6_COD"))).substring(4,6));
                }
                if ((r.get(doc.getColumnIndex("HS4_COD")) != null) && (!"".equals(r.get(doc.getColumnIndex("HS4_COD")))) && (doc.de("TEMP").getContent() != null) && (!"".equals(doc.de("TEMP").getContent()))) {
                	// Continuing the example, heading 0102 with TEMP holding 21 rewrites the
                	// form's code to 010221; nothing is written while the heading or TEMP is
                	// empty.
                	doc.ds("Form").de("HS6_COD").tryToSetContent(((String)r.get(doc.getColumnIndex("HS4_COD"))).concat((String)doc.de("TEMP").getContent()));
                }
            }
        };
        D_UNHS6TAB doc = (D_UNHS6TAB) getDocument();
        // The rule is attached to the HS6_COD and HS4_COD columns and to the index equal to the
        // column count, so editing either code re-runs the lock and rebuild steps.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("HS6_COD"),chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnIndex("HS4_COD"),chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);

    }

    private static String lng(String s) {
        // Static counterpart of the editor's lng, using the same un.asyref message bundle.
        return IntlObj.createMessage("un.asyref", s);
    }
    
    transient Border border = null;
}
