/*
 * Builds the form page for one nature-of-transaction #2 record. The constructor first sets
 * page-wide colours, borders and fonts, then the localised controls. initFacets binds each control
 * field to a data element of the document's Form data set. initRules installs a cell verifier that
 * uses the same control fields: whenever a TR1_COD or TR2_COD cell is verified, it disables the
 * basic code, the code and the starting date if the row's original basic code is non-empty, and
 * re-enables them otherwise.
 */
package un.asyref.UNTR2TAB.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNTR2TAB.C_UNTR2TAB;
import un.asyref.UNTR2TAB.D_UNTR2TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tr2 extends VP_HTE_Ext implements C_UNTR2TAB  {
    /**
     * Basic code picker, bound in initFacets through a history facet over the UN_TR1_TAB table
     * that shows TR1_CODNAM.
     */
    private transient KComboBox Fld_Tr1Code=new KComboBox();
    private transient KTextField Fld_Tr2Code=new KTextField();
    /**
     * Despite their Tr1 names, these three fields edit the TR2_DSC, TR2_DSC2 and TR2_DSC3
     * descriptions.
     */
    private transient KTextField Fld_Tr1Name=new KTextField();
    private transient KTextField Fld_Tr1Name2=new KTextField();
    private transient KTextField Fld_Tr1Name3=new KTextField();
    /**
     * Validity date pickers bound to VALID_FROM and VALID_TO; the ending date uses the human-date
     * variant of the date facet.
     */
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();
    
    public VP_Tr2()
    {
        initVisualPage();
        initVisualControlsI18n();
       
    }


    /**
     * Sets page-wide defaults: the size, the background, the title stripe look, and for text
     * fields the border and colour pairs for the normal, focused, error, warning and focused error
     * or warning states. The borders are taken by index from AWVisualTemplate.borders.
     */
    public void initVisualPage(){
        setSize(400,300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
        setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
        setDefaultKTitleStripeFont( new Font("Arial",Font.BOLD,12) );
        setDefaultKTitleStripeBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(1));
        setDefaultPageBorder(underlineFieldBorder);
        setDefaultFocusedJTextFieldColor( new Color(0,0,51,255), new Color(222,222,253,255),true);
        setDefaultJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
        setDefaultErrorJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
        setDefaultWarningJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
        setDefaultFocusedJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
        setDefaultFocusedWarningJTextFieldBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247),true);
        setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
        setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
        setDefaultJLabelBorder((javax.swing.border.Border)AWVisualTemplate.borders.get(0));
    }

    /**
     * Places each label above its input, about 23 pixels apart (y 39 to 62, 98 to 125, 161 to
     * 186), and gives each input a localised description.
     */
    public  void initVisualControls(){
        addTitleStripe( 0,4, 209,24,lng("Nature Of Transaction #2"));
        add(16,39,90,20,lng("Basic Code"));
        add(128,39,90,20,lng("Code"));
        add(247,39,90,20,lng("Starting date"));
        add(363,39,90,20,lng("Ending date"));
        add(16,98,90,20,lng("Description"));
        add(424,98,90,20,lng("Description 2"));
        add(16,161,90,20,lng("Description 3"));
        add(16,62,84,20,Fld_Tr1Code,lng("Basic nature of transaction Code"));
        add(124,62,100,20,Fld_Tr2Code,lng("Nature of transaction code"));
        add(240,62,100,20,Fdt_StartingDate,lng("Starting date"));
        add(359,62,100,20,Fdt_EndingDate,lng("Ending date"));
        add(16,125,350,20,Fld_Tr1Name,lng("Basic nature of transaction description"));
        add(423,125,350,20,Fld_Tr1Name2,lng("Basic nature of transaction description 2"));
        add(16,186,350,20,Fld_Tr1Name3,lng("Basic nature of transaction description 3"));
        
    }
      public void initFacets() {
        super.initFacets();
        // Facets read from the document's Form data set, which uses the same field names as the
        // editor's columns.
        D_UNTR2TAB doc=(D_UNTR2TAB)getDocument();
        so.kernel.core.DataSet ds=doc.ds("Form");
        addFacetHistorize(Fld_Tr1Code,ds.de("TR1_COD"),doc.ht("UN_TR1_TAB",0),"TR1_CODNAM" );
        addFacetText(Fld_Tr2Code,ds.de("TR2_COD"),"UN1");
        addFacetDate(Fdt_StartingDate,ds.de("VALID_FROM" ),"Date");
        addFacetDateWithHumanDate(Fdt_EndingDate,ds.de("VALID_TO" ),"Date");
        addFacetText(Fld_Tr1Name,ds.de("TR2_DSC"),"X35");
        addFacetText(Fld_Tr1Name2,ds.de("TR2_DSC2"),"X35");
        addFacetText(Fld_Tr1Name3,ds.de("TR2_DSC3"),"X35");
    }
    public void initRules()
    {
          // Locks the key fields once the row has an original basic code
          CellVerifierRule chkLockFieldRule=new CellVerifierRule() {
          // Only the row is read; o and col play no part in the decision.
          public void verify( Object o, RestrictedDataPage src, int row,int col) {
                TableRow r = (TableRow) src.get(row);
                D_UNTR2TAB doc = (D_UNTR2TAB) VP_Tr2.this.getDocument();
                java.util.Date d=new java.util.Date(System.currentTimeMillis());
                // The test uses the row's original TR1_COD, not its current value. For example, an
                // original of "1" takes the lock branch, while an original that is null or ""
                // takes the unlock branch.
                if (! (r.getOriginal(doc.getColumnIndex("TR1_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("TR1_COD"))) ) ){
                    Fld_Tr1Code.setEnabled(false);
                    Fld_Tr1Code.setEditable(false);
                    Fld_Tr2Code.setEnabled(false);
                    Fld_Tr2Code.setEditable(false);
                    Fdt_StartingDate.setEnabled(false);
                }
                else{
                    Fld_Tr1Code.setEnabled(true);
                    Fld_Tr1Code.setEditable(true);
                    Fld_Tr2Code.setEnabled(true);
                    Fld_Tr2Code.setEditable(true);
                    Fdt_StartingDate.setEnabled(true);
                    Fdt_StartingDate.setEditable(true);
                }
            }
        };

            D_UNTR2TAB doc=(D_UNTR2TAB)getDocument();
            // The same verifier instance is registered on both key columns, so verifying either
            // key cell refreshes the lock state.
            doc.addCellVerifierAtColumn(doc.getColumnIndex("TR1_COD"), chkLockFieldRule );
            doc.addCellVerifierAtColumn(doc.getColumnIndex("TR2_COD"), chkLockFieldRule );
            doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
    }


       private static  String lng(String property) {
            return IntlObj.createMessage("un.asyref", property);
    }
       transient Border border=null;
}
