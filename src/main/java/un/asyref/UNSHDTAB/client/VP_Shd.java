/*
 * Form page for one transit-shed record, bound to the document's Form data set. The constructor
 * applies the page look first and then the translated controls. initFacets binds each control to a
 * Form field with its format. initRules locks the code, customs office and start date once the
 * row's code is already stored. The control fields are created as the object is built, before the
 * constructor body runs.
 */
package un.asyref.UNSHDTAB.client;

import java.awt.Color;
import java.awt.Font;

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
import un.asyref.UNSHDTAB.C_UNSHDTAB;
import un.asyref.UNSHDTAB.D_UNSHDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Shd extends VP_HTE_Ext implements C_UNSHDTAB {
  private static final long serialVersionUID = 1L;

  public VP_Shd() {
    initVisualPage();
    initVisualControlsI18n();
  }

  // ---------------------------------------------------------------------------
  public void initVisualPage() {
   setSize(400,300);
   setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
   setDefaultKTitleStripeColor(Color.WHITE, new Color(0xBB,0x01,0x01,0xFF), true);
   setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD,12));
   // Borders come from AWVisualTemplate.borders by index: 0 for labels, 1 for the title stripe and
   // plain text fields, 2 for error, 3 for warning and 4 for every focused state.
   setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
   setDefaultPageBorder(underlineFieldBorder);
   // Every text-field state keeps the same dark text color and changes only the background;
   // focused states pass true as the last flag, while plain, error and warning pass false.
   setDefaultFocusedJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xDE,0xDE,0xFD,0xFF), true);
   setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
   setDefaultJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xEB,0xE9,0xED,0xFF), false);
   setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
   setDefaultErrorJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xFF,0x9F,0x9F,0xFF), false);
   setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
   setDefaultWarningJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xFF,0xFF,0x99,0xFF), false);
   setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
   setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
   setDefaultFocusedErrorJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xF7,0xD2,0xF7,0xFF), true);
   setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
   setDefaultFocusedWarningJTextFieldColor(new Color(0x00,0x00,0x33,0xFF), new Color(0xF7,0xD2,0xF7,0xFF), true);
   setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
   setDefaultJLabelColor(new Color(0x00,0x5B,0x39), Color.black, false);
   setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
  }


  // ---------------------------------------------------------------------------
  /** Initialize the fields */
  public void initVisualControls() {
     // Coordinates are fixed pixels and each label sits above its field, e.g. the code label at y
     // 39 and its field at y 62, a 23-pixel gap.
     addTitleStripe(0 , 4, 209, 24, lng("Transit sheds"));

     add( 16 , 39,  55,  20, lng("Code"));
     add(247 , 39,  90,  20, lng("Starting date"))  ;
     add(363 , 39,  90,  20 ,lng("Ending date"))   	;
     add( 16 , 98,  90,  20, lng("Name"));
     add(260 , 98,  90,  20, lng("Name2"));
     add(450 , 98,  90,  20, lng("Name3"));
     add( 16 , 161,  90, 20, lng("Address"));
     add(424 , 161,  90, 20, lng("Address2"));
     add( 16 , 223,  90, 20, lng("Address3"));
     add(424 , 223,  90, 20, lng("Address4"));
     add( 16 , 283,  50, 20, lng("Tel"));
     add(318 , 283,  50, 20, lng("Fax"));
     add( 16 , 343,  70, 20, lng("Telex"));
     // The Public label is at y 351, lower than the Telex and Office Code labels at 343, though
     // all three fields share y 374.
     add(318,  351,  70, 20, lng("Public"));
     add(497 , 343,  100, 20 , lng("Office Code"));

     add(  16,  62, 140,  20, Fld_ShdCode    , lng("Transit sheds, code"));
     add( 240,  62, 100,  20, Fdt_StartingDate, lng("Starting date"))  ;
     add( 359,  62, 100,  20, Fdt_EndingDate ,lng("Ending date"))   	;
     add(  16, 125, 216,  20, Fld_ShdName    , lng("Transit sheds, name")) ;
     add( 255, 125, 216,  20, Fld_ShdName2   , lng("Transit sheds, name1"));
     add( 497, 125, 216,  20, Fld_ShdName3   , lng("Transit sheds, name2"));
     add(  16, 186, 350,  20, Fld_ShdAddress , lng("Transit sheds, Address")) ;
     add( 424, 186, 350,  20, Fld_ShdAddress2, lng("Transit sheds, Address1"));
     add(  16, 246, 350,  20, Fld_ShdAddress3, lng("Transit sheds, Address2")) ;
     add( 424, 246, 350,  20, Fld_ShdAddress4, lng("Transit sheds, Address3"));
     add(  16, 310, 166,  20, Fld_ShdTel     , lng("Transit sheds, Phone")) ;
     add( 318, 310, 166,  20, Fld_ShdFax     , lng("Transit sheds, Fax"));
     add( 318, 374,  40,  20, Fld_ShdPub     , lng("Public")) ;
     add( 497, 374, 100,  20, Fld_ShdCuoCode ,     lng("Office Code"));
     add(  16, 374, 166,  20, Fld_ShdTelex   , lng("Telex"));
  }

  // ---------------------------------------------------------------------------
  /** Initialize the Facets : visual controls are bound to underlying data */
  public void initFacets(){
     // Inherited facets are set up first, then this page's controls are bound to the Form data
     // set.
     super.initFacets();

     D_UNSHDTAB doc = (D_UNSHDTAB)getDocument();
     DataSet formData = doc.ds("Form");

     // Formats: UN17 for the code, X35 for names and addresses, N15 for phone, fax and telex
     // numbers.
     addFacetText      (Fld_ShdCode       , formData.de("SHD_COD")      , "UN17"        ); // code
     // VALIDITY FIELDS
     addFacetDate(Fdt_StartingDate  , formData.de("VALID_FROM")  , "Date");
     // The end date uses the facet variant with a human date, while the start date uses a plain
     // date facet.
     addFacetDateWithHumanDate(Fdt_EndingDate ,
                               formData.de("VALID_TO"),
			       "Date");

     addFacetText   (Fld_ShdName    ,  formData.de("SHD_NAM")      , "X35"    );
     addFacetText   (Fld_ShdName2   ,  formData.de("SHD_NAM2")      , "X35"    );
     addFacetText   (Fld_ShdName3   ,  formData.de("SHD_NAM3")      , "X35"    );
     addFacetText   (Fld_ShdAddress ,  formData.de("SHD_ADR")      , "X35"    );
     addFacetText   (Fld_ShdAddress2 , formData.de("SHD_AD2")      , "X35"    );
     addFacetText   (Fld_ShdAddress3 , formData.de("SHD_AD3")      , "X35"    );
     addFacetText   (Fld_ShdAddress4 , formData.de("SHD_AD4")      , "X35"    );
     addFacetText   (Fld_ShdTel     ,  formData.de("SHD_TEL")      , "N15"    );
     addFacetText   (Fld_ShdFax     ,  formData.de("SHD_FAX")      , "N15"    );

     // The customs office combo is fed from UN_CUO_TAB and shows its CUO_CODNAM, with the chosen
     // value stored in SHD_CUO.
     addFacetHistorize(Fld_ShdCuoCode , formData.de("SHD_CUO")      , doc.ht("UN_CUO_TAB", 0), "CUO_CODNAM");

     // Three stored values map to choices at the same index: "0" as No, "1" as Yes, and "" with a
     // null label for an unset value.
     VisualFacetJComboBox<KComboBox> cbx = new VisualFacetJComboBox<KComboBox> (formData.de("SHD_PUB"),
		                                                                            Fld_ShdPub,
										                                                              new String[]{"0", "1", ""},
										                                                              new String[]{"No", "Yes", null});
     addVisualFacet (cbx); // public shed
     addFacetText   (Fld_ShdTelex    , formData.de("SHD_TLX")      , "N15"            ); // telex
  }

  // ---------------------------------------------------------------------------
  /** Associate the rules*/
  public void initRules() {
	// On each cell check of a row, a non-empty original SHD_COD means the record is already
	// stored, so code, office and start date are disabled; otherwise they are enabled again.
	CellVerifierRule chkLockFieldRule = new CellVerifierRule()
             {
               public void verify(Object value,
                                  RestrictedDataPage page,
                                  int row, int column) {
                 TableRow r = page.get(row);
                 D_UNSHDTAB doc = (D_UNSHDTAB)VP_Shd.this.getDocument();
		 // an already stored code locks the key fields
		 if ((r.getOriginal(doc.getColumnIndex("SHD_COD")) != null) && !("".equals(r.getOriginal(doc.getColumnIndex("SHD_COD"))))) {
		     Fld_ShdCode.setEnabled(false);
		     Fld_ShdCode.setEditable(false);
		     Fld_ShdCuoCode.setEnabled(false);
	             Fld_ShdCuoCode.setEditable(false);
		     // The start date is only disabled here, while the else branch both enables it and
		     // makes it editable.
		     Fdt_StartingDate.setEnabled(false);
		 } else {
		     Fld_ShdCode.setEnabled(true);
		     Fld_ShdCode.setEditable(true);
		     Fld_ShdCuoCode.setEnabled(true);
		     Fld_ShdCuoCode.setEditable(true);
		     Fdt_StartingDate.setEnabled(true);
		     Fdt_StartingDate.setEditable(true);
		 }
               }
             };
    D_UNSHDTAB doc = (D_UNSHDTAB)getDocument();
    // The same rule is attached to the SHD_COD and SHD_CUO columns and to the index equal to the
    // column count.
    doc.addCellVerifierAtColumn(doc.getColumnIndex("SHD_COD"), chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnIndex("SHD_CUO"), chkLockFieldRule);
    doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyref",property);
  }

  transient Border border = null;

  // ---------------------------------------------------------------------------
  //   FIELDS : visual components
  // ---------------------------------------------------------------------------
  private transient KTextField Fld_ShdCode            = new KTextField(); // code
  /**
   * The controls are transient, so they are left out when the page is serialized.
   */
  private transient KComboBox  Fld_ShdCuoCode         = new KComboBox();  // customs office of the shed
  private transient KTextField Fld_ShdName            = new KTextField(); // name
  private transient KTextField Fld_ShdName2           = new KTextField(); // name2
  private transient KTextField Fld_ShdName3           = new KTextField(); // name3
  private transient KTextField Fld_ShdAddress         = new KTextField(); // address1
  private transient KTextField Fld_ShdAddress2        = new KTextField(); // address2
  private transient KTextField Fld_ShdAddress3        = new KTextField(); // address3
  private transient KTextField Fld_ShdAddress4        = new KTextField(); // address4
  private transient KTextField Fld_ShdTel             = new KTextField(); // tel

  private transient KTextField Fld_ShdFax             = new KTextField(); // fax

  private transient KPopupBox Fdt_StartingDate       = new KPopupBox();  // validity start date
  private transient KPopupBox Fdt_EndingDate         = new KPopupBox();  // validity end date
  private transient KTextField Fld_ShdTelex           = new KTextField(); // telex
  private transient KComboBox  Fld_ShdPub             = new KComboBox();  // Public shed

}
