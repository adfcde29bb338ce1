/*
 * Form page that edits one country/entity row. The constructor sets page-wide colors, fonts and
 * borders and then calls initVisualControlsI18n. initVisualControls lays out the labels and
 * inputs. initFacets binds the country and entity combo boxes to the CTY_COD and ENT_COD elements
 * of the document's "Form" data set, using the UN_CTY_TAB and UN_ENT_TAB tables, and binds the two
 * date pickers to VALID_FROM and VALID_TO. initRules installs a cell verifier that locks both
 * codes and the starting date on rows whose stored country code is not empty. Both initFacets and
 * initRules need a document already attached through getDocument().
 */
package un.asyref.UNENTCTY.client;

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
import un.asyref.UNENTCTY.C_UNENTCTY;
import un.asyref.UNENTCTY.D_UNENTCTY;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_UNENTCTY extends VP_HTE_Ext implements C_UNENTCTY  {
     /**
    * Client page definition
    */
    private transient KComboBox Fld_CtyCode = new KComboBox();
    /**
     * Both codes are combo boxes because initFacets binds them through historize facets backed by
     * lookup tables rather than through free-text facets.
     */
    private transient KComboBox Fld_EntCode = new KComboBox();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

 public VP_UNENTCTY() {
        initVisualPage();
        initVisualControlsI18n();

    }

     public void initVisualPage() {
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
        ///////PAGE
        setDefaultKTitleStripeColor(Color.WHITE,new Color(187,  1,  1, 255), true);
        setDefaultKTitleStripeFont(new java.awt.Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        ///////DISABLED TEXT FIELD
        setDefaultFocusedJTextFieldColor(new Color(0,  0, 51, 255), new Color(222, 222, 253, 255), true);
        // Borders are taken from AWVisualTemplate.borders by index: 1 for title stripes and plain
        // fields, 2 for errors, 3 for warnings, 4 for every focused state and 0 for labels.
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
        // The country and date labels sit at y=32 with their inputs at y=64, and the entity label
        // and combo box sit lower, at y=92 and y=112.
        addTitleStripe(  0,  4,400, 24,  lng("Entities & Countries") ); 
        add( 16, 32, 100, 24,         lng("Country code"));
        add(158, 32,  84, 24,         lng("Starting date")        );
        add(268, 32,  84, 24,         lng("Ending date")          );
        add( 16, 92, 100, 24,         lng("Entity code")          );
        add( 28, 64,  60, 20, Fld_CtyCode, lng("Country code")    );
        add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
        add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date")  );
        add( 28,112,  60, 20, Fld_EntCode, lng("Entity code")     );


    }

    /**
     * Define the child facets
     */
    public void initFacets() {
        super.initFacets();
        // The cast requires the attached document to be a D_UNENTCTY; any other type throws
        // ClassCastException.
        D_UNENTCTY doc = (D_UNENTCTY) (Object) getDocument();

        DataSet formData = (DataSet)doc.ds("Form");

       //  Historize text and decoration of cty_cod enumerated field
        addFacetHistorize(Fld_CtyCode, formData.de("CTY_COD"), doc.ht("UN_CTY_TAB",0), "CTY_CODNAM");
        // The ending date uses the human-date variant of the date facet, while the starting date
        // uses the plain one.
        addFacetDate( Fdt_StartingDate, formData.de("VALID_FROM"),"Date");
        addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"),"Date");
        // The entity code is bound in the same way as the country code, to table UN_ENT_TAB at 0
        // with the ENT_CODNAM name.
        addFacetHistorize(Fld_EntCode, formData.de("ENT_COD"), doc.ht("UN_ENT_TAB",0), "ENT_CODNAM");
    }

    /**
     * define rules
     */
    public void initRules() {
     //this rule lock  CTY_COD and ENT_COD fields if not new record

        CellVerifierRule chkLockFieldRule = new CellVerifierRule(){

          // The check reads only the original CTY_COD value of the row, never the edited one, so a
          // row loaded with a country code stays locked while the user edits it.
          public void verify(Object value, RestrictedDataPage page, int row, int column){
            TableRow r = page.get(row);
            D_UNENTCTY doc = (D_UNENTCTY) (Object) getDocument();
            Date now = new Date(System.currentTimeMillis());

            // Example: an original CTY_COD of "AF" locks the fields, while an original null or ""
            // unlocks them.
            if((r.getOriginal(doc.getColumnIndex("CTY_COD")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("CTY_COD"))))){
                Fld_CtyCode.setEnabled(false);
                Fld_CtyCode.setEditable(false);
                // The entity code is locked together with the country code, even though only
                // CTY_COD is tested, so a stored row with an empty original CTY_COD leaves both
                // codes editable.
                Fld_EntCode.setEnabled(false);
                Fld_EntCode.setEditable(false);
                Fdt_StartingDate.setEnabled(false);
            }
            else{
            // The same field objects serve every row, so a new row must undo a lock left over from
            // the row shown before it.
            Fld_CtyCode.setEnabled(true);
            Fld_CtyCode.setEditable(true);
            Fld_EntCode.setEnabled(true);
            Fld_EntCode.setEditable(true);
            Fdt_StartingDate.setEnabled(true);
            Fdt_StartingDate.setEditable(true);
            }

          }
     };

        D_UNENTCTY doc = (D_UNENTCTY) (Object) getDocument();
        // One rule instance is attached to the CTY_COD and ENT_COD columns and to the index equal
        // to getColumnCount(), so changes in any of them rerun the lock check.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("CTY_COD"),
                                    chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnIndex("ENT_COD"),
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
