/*
 * Form page that edits one keyword/HS-code row. The constructor sets page-wide colors, fonts and
 * borders and then calls initVisualControlsI18n. initVisualControls places the labels and input
 * fields, and initFacets binds each field to a data element of the document's "Form" data set.
 * initRules installs a cell verifier that locks the keyword field and the starting date on rows
 * whose stored key is not empty. initFacets and initRules both read getDocument(), so a document
 * must already be attached, and the lock rule acts on the same field objects that initFacets
 * binds.
 */
package un.asyref.UNDSCHS8.client;

import java.awt.Color;
import java.awt.Font;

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
import un.asyref.UNDSCHS8.C_UNDSCHS8;
import un.asyref.UNDSCHS8.D_UNDSCHS8;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Dschs8 extends VP_HTE_Ext implements C_UNDSCHS8 {
    /**
     * Client page definition
     */
    private transient KTextField Fld_KeyWord = new KTextField();
    /**
     * The fields are transient, so Java serialization skips them; each one is bound to one form
     * data element in initFacets.
     */
    private transient KTextField Fld_Hs6Cod = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();


    public VP_Dschs8(){
        initVisualPage();
        initVisualControlsI18n();
    }

    public void initVisualPage() {
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
        ///////PAGE
        setDefaultKTitleStripeColor(Color.WHITE,new Color(187,  1,  1, 255), true);
        setDefaultKTitleStripeFont(new java.awt.Font("Arial", 1, 12));
        // Borders are taken from AWVisualTemplate.borders by index: 1 for title stripes and plain
        // fields, 2 for errors, 3 for warnings, 4 for every focused state and 0 for labels.
        setDefaultKTitleStripeBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        ///////DISABLED TEXT FIELD
       setDefaultFocusedJTextFieldColor(new Color(0,  0, 51, 255), new Color(222, 222, 253, 255), true);
        setDefaultJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(1));
       setDefaultJTextFieldColor(new Color(0,  0, 51, 255), new Color(235, 233, 237, 255), false);
        ///////FIELD ERROR
        setDefaultErrorJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(2));
       setDefaultErrorJTextFieldColor(new Color(0,  0, 51, 255), new Color(255, 159, 159, 255), false);
        /////// FIELD WARNING
        setDefaultWarningJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,  0, 51, 255), new Color(255, 255, 153, 255), false);
        /////// FOCUSED FIELD
        setDefaultFocusedJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));

        /////// FOCUSED FIELD WITH ERROR
        setDefaultFocusedErrorJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));
        // Focused fields with an error and focused fields with a warning share one border and one
        // background, so when focused the two states look the same.
        setDefaultFocusedErrorJTextFieldColor(new Color(0,  0, 51, 255),
        new Color(247, 210, 247, 255),
        true);
        /////// FOCUSED FIELD WITH WARNING
        setDefaultFocusedWarningJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0,  0, 51, 255),
        new Color(247, 210, 247, 255),
        true);

        ///////NOT EDITABLE LABEL
       setDefaultJLabelFont(new java.awt.Font("Arial", 1, 12));
       setDefaultJLabelColor(new Color(  0, 91, 57),Color.black,false);
        setDefaultJLabelBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(0));
    }
    /**
     * Create and add all the controls
     */
    public void initVisualControls() {
        // Labels sit at y=39 and each input sits on the row below at y=62, roughly under its
        // label.
        addTitleStripe(  0,  4, 209, 24,  lng("Key-words on HS code")  );
        add( 16, 39,  55, 20,  lng("Description"));
        add(128, 39,  90, 20,  lng("HS Code"));
        add(247, 39,  90, 20,  lng("Starting date"));
        add(363, 39,  90, 20,  lng("Ending date"));
        add( 16, 62,  84, 20,       Fld_KeyWord, lng("Description"));
        add(240, 62, 100, 20,       Fdt_StartingDate, lng("Starting date"));
        add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
        add(124, 62, 100, 20, Fld_Hs6Cod, lng("HS Code"));

    }

    /**
     * Define the child facets
     */
    public void initFacets() {
        super.initFacets();
        // The cast requires the attached document to be a D_UNDSCHS8; any other type throws
        // ClassCastException.
        D_UNDSCHS8 doc = (D_UNDSCHS8) getDocument();

        DataSet formData = (DataSet)doc.ds("Form");

        addFacetText(Fld_KeyWord, formData.de("DSC_COD"), "UX50");
        addFacetDate( Fdt_StartingDate, formData.de("VALID_FROM"),"Date");
	addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"),"Date");
        addFacetText(Fld_Hs6Cod, formData.de("HS8_COD"), "UN11");
    }

    /**
     * define rules
     */
    public void initRules() {
        //this rule locks the DSC_COD and starting date fields if not new record

        CellVerifierRule chkLockFieldRule = new CellVerifierRule(){

          // The check reads only the original DSC_COD value of the row, never the edited one, so a
          // row loaded with a key stays locked while the user edits that cell.
          public void verify(Object value, RestrictedDataPage page, int row, int column){
            TableRow r = page.get(row);
            D_UNDSCHS8 doc = (D_UNDSCHS8) getDocument();

            // Example: an original value of "ABC" disables the fields, while an original null or
            // "" goes to the else branch and enables them.
            if((r.getOriginal(doc.getColumnIndex("DSC_COD")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("DSC_COD"))))){
                Fld_KeyWord.setEnabled(false);
                Fld_KeyWord.setEditable(false);
                Fdt_StartingDate.setEnabled(false);
            }
            else{
                // The same field objects serve every row, so a new row must undo a lock left over
                // from the row shown before it.
                Fld_KeyWord.setEnabled(true);
                Fld_KeyWord.setEditable(true);
                Fdt_StartingDate.setEnabled(true);
                Fdt_StartingDate.setEditable(true);
            }

          }
     };

        D_UNDSCHS8 doc = (D_UNDSCHS8) getDocument();
        // One rule instance is attached to the DSC_COD and HS8_COD columns and to the index equal
        // to getColumnCount(), so changes in any of them rerun the lock check.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("DSC_COD"),
                                    chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnIndex("HS8_COD"),
                                    chkLockFieldRule);
       doc.addCellVerifierAtColumn(doc.getColumnCount(),
                                    chkLockFieldRule);

    }

    /**
     * This static helper uses the same "un.asyref" message lookup as the editor definition, so
     * page labels match the column headers.
     */
    private static String lng(String property){
        return IntlObj.createMessage("un.asyref", property);
    }
    transient Border border = null;
}
