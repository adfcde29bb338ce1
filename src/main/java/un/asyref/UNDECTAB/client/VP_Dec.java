/*
 * Builds the detail form for one declarant row and binds it to the document's "Form" data set. The
 * constructor applies styling and localized controls. initVisualControls places labels and input
 * fields at fixed pixel positions, and initFacets links each field to a data element with its
 * format code. initRules attaches a company finder to CMP_COD and a cell verifier that locks the
 * code and starting date of rows that already carry a stored code. The component fields these
 * steps share are created by their field initializers before the constructor body runs.
 */
package un.asyref.UNDECTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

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
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.UNDECTAB.C_UNDECTAB;
import un.asyref.UNDECTAB.D_UNDECTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Dec extends VP_HTE_Ext implements C_UNDECTAB

{
  public VP_Dec()
  {
    initVisualPage();
    initVisualControlsI18n();
  }

  public void initVisualPage()
  {
    setSize(400,300);
    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
                       3);



    // These calls set page-wide defaults for the title stripe, page border, text fields and
    // labels; the text field defaults cover plain, focused, error and warning states, each with a
    // border taken from AWVisualTemplate.borders by index.
    setDefaultKTitleStripeColor( Color.WHITE,new Color(0xBB,1,1,0xFF),true);
    setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD,12));
    setDefaultKTitleStripeBorder( (Border)AWVisualTemplate.borders.get(1));

    setDefaultPageBorder(underlineFieldBorder);

    setDefaultFocusedJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xDE,0xDE,0xFD,0xFF),true);
    setDefaultJTextFieldBorder( (Border)AWVisualTemplate.borders.get(1));
    setDefaultJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xEB,0xE9,0xED,0xFF),false);
    setDefaultErrorJTextFieldBorder( (Border)AWVisualTemplate.borders.get(2));
    setDefaultErrorJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xFF,0x9F,0x9F,0xFF),false);
    setDefaultWarningJTextFieldBorder( (Border)AWVisualTemplate.borders.get(3));
    setDefaultWarningJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xFF,0xFF,0x99,0xFF),false);
    setDefaultFocusedJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedErrorJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xF7,0xD2,0xF7,0xFF),true);
    setDefaultFocusedWarningJTextFieldBorder( (Border)AWVisualTemplate.borders.get(4));
    setDefaultFocusedWarningJTextFieldColor( new Color(0x00,0x00,0x33,0xFF), new Color(0xF7,0xD2,0xF7,0xFF),true);
    setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
    setDefaultJLabelColor( new Color(0x00,0x5B,0x39), Color.black,false);
    setDefaultJLabelBorder( (Border)AWVisualTemplate.borders.get(0));

  }

  public void initVisualControls()
  {
		// Each label sits on one row with its input field on the row just below (for example,
		// label at y 39 and field at y 62); the left column starts at x 16 and the right one at x
		// 424 or 318.
		addTitleStripe(0,4,209,24,lng("Declarant"));

		add(16,39,55,20,lng("Code"));
		add(240,39,90,20,lng("Starting date"));
	    add(359,39,90,20,lng("Ending date"));

		add(16,98,120,20,lng("Declarant Name"));
		add(424,98,90,20,lng("Company Code"));
		add(616,98,90,20,lng("Active"));

		add(16,161,90,20,lng("Address 1"));
		add(424,161,90,20,lng("Address 2"));
	    add(16,223,90,20,lng("Address 3"));
		add(424,223,90,20,lng("Address 4"));

		add(16,283,50,20,lng("Tel"));
		add(318,283,100,20,lng("Fax"));

		add(16,343,70,20,lng("Telex"));
		add(318,343,120,20,lng("Broker flag"));

		// Field placements take the component and a localized text in addition to the x, y, width
		// and height bounds.
		add(16,62,84,20,Fld_DecCode,lng("Declarant, code"));
		add(240,62,100,20,Fdt_StartingDate,lng("Starting date"));
		add(359,62,100,20,Fdt_EndingDate,lng("Ending date"));
		add(16,125,350,20,Fld_DecName,lng("Declarant, name"));

		add(424,125,166,20,Fld_DecCmp,lng("Declarant Company code"));
		add(616,125,40,20,Fld_DecActive,lng("Active"));
		add(16,186,350,20,Fld_DecAddress,lng("Declarant, Address"));
		add(424,186,350,20,Fld_DecAddress2,lng("Declarant Address 2"));
		 add(16,246,350,20,Fld_DecAddress3,lng("Declarant Address 3"));
		 add(424,246,350,20,Fld_DecAddress4,lng("Declarant Address 4"));
		 add(16,310,166,20,Fld_DecTel,lng("Declarant, Phone"));
		 add(318,310,166,20,Fld_DecFax,lng("Declarant, Fax"));
		 add(318,374,40,20,Fld_DecBrk,lng("Broker Flag"));
		 add(16,374,166,20,Fld_DecTelex,lng("Declarant, Telex"));
	}
	public void initFacets()
	{
		// The inherited facets are set up before the declarant fields are bound.
		super.initFacets();

		final D_UNDECTAB doc = (D_UNDECTAB)getDocument();
		final DataSet formData = (DataSet)doc.ds("Form");

		// Each facet ties a component to one data element of Form with a format code; VALID_FROM
		// and VALID_TO use the Date format, and the end date uses the human-date variant.
		addFacetText(Fld_DecCode,formData.de("DEC_COD"),"DecCod");
		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		addFacetText(Fld_DecName, formData.de("DEC_NAM"), "X35");
		// The company field is a history-backed text facet keyed by "cmp_history".
		addFacetTextHistory(Fld_DecCmp,formData.de("CMP_COD"),"CmpCod", "cmp_history");
		// The combo maps stored 0 to No, 1 to Yes and an empty value to a null label; values and
		// labels pair by position, and these labels are not passed through lng.
		final VisualFacetJComboBox cbx= new VisualFacetJComboBox(formData.de("DEC_STA"),Fld_DecActive,new Object[]{0,1,""},new String[]{"No","Yes",null});
		addVisualFacet(cbx);

		addFacetText(Fld_DecAddress,formData.de("DEC_ADR"),"X35");
		addFacetText(Fld_DecAddress2,formData.de("DEC_AD2"),"X35");
		addFacetText(Fld_DecAddress3,formData.de("DEC_AD3"),"X35");
		addFacetText(Fld_DecAddress4,formData.de("DEC_AD4"),"X35");
		addFacetText(Fld_DecTel,formData.de("DEC_TEL"),"N15");
		addFacetText(Fld_DecFax,formData.de("DEC_FAX"),"N15");
		final VisualFacetJComboBox cbx1 = new VisualFacetJComboBox(formData.de("DEC_BRK"),Fld_DecBrk,new Object[]{0,1,""},new String[]{"No","Yes",null});
		addVisualFacet(cbx1);
		addFacetText(Fld_DecTelex,formData.de("DEC_TLX"),"N15");

	}


	public void initRules()
  {

    final D_UNDECTAB doc = (D_UNDECTAB) (this.getDocument());
    final DataSet formData = (DataSet) doc.ds("normal").ds("Form");

    // CMP_COD gets a finder on Company by code, and its rule R_Init_Finder_Historized receives the
    // document's WDE element.
    formData.de("CMP_COD").setAttachedFinder(
          "Company",
          "code",
          "Company");

    formData.de("CMP_COD").getAttachedFinder().addRule(
	    new R_Init_Finder_Historized(doc.ds("normal").de("WDE")));

    // Lock the code and starting date once the row has a stored code
    final CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// getOriginal reads the value as first loaded, so a row read with code "A1" stays
			// locked even while its code cell is being edited, whereas a new row whose original is
			// null or "" re-enables both fields.
			public void verify(final Object value,final RestrictedDataPage page,final int row,final int column)
			{
				final TableRow r = page.get(row);
				final D_UNDECTAB doc = (D_UNDECTAB) VP_Dec.this.getDocument();

				final Date wde = new Date(System.currentTimeMillis());
				if ( (r.getOriginal(doc.getColumnIndex("DEC_COD")) != null) && (!"".equals(r.getOriginal(doc.getColumnIndex("DEC_COD")))) )
				{
					// A locked row keeps its code and starting date unchanged, while the ending
					// date stays editable.
					VP_Dec.this.Fld_DecCode.setEnabled(false);
					VP_Dec.this.Fld_DecCode.setEditable(false);
					VP_Dec.this.Fdt_StartingDate.setEnabled(false);

				}
				else
				{
					VP_Dec.this.Fld_DecCode.setEnabled(true);
					VP_Dec.this.Fld_DecCode.setEditable(true);
					VP_Dec.this.Fdt_StartingDate.setEnabled(true);
					VP_Dec.this.Fdt_StartingDate.setEditable(true);

				}

			}

	       };
	  // The same verifier is registered on DEC_COD and again at the index equal to
	  // getColumnCount().
	  doc.addCellVerifierAtColumn(doc.getColumnIndex("DEC_COD"),chkLockFieldRule);
	  doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);


}

	/**
	 * Static counterpart of the editor's lng, reading messages from the same un.asyref resource.
	 */
	private static String lng(final String property)
	{
	// RESOURCE: "un.asyref"
	return IntlObj.createMessage("un.asyref",property);
	}

  /**
   * Transient form components, created with the page object and excluded from its serialized
   * state.
   */
  private transient KTextField Fld_DecCode = new KTextField();
  private transient KTextField Fld_DecName = new KTextField();
  private transient KComboBox Fld_DecCmp = new KComboBox();
  private transient KComboBox Fld_DecActive = new KComboBox();

  private transient KTextField Fld_DecAddress = new KTextField();
  private transient KTextField Fld_DecAddress2 = new KTextField();
  private transient KTextField Fld_DecAddress3 = new KTextField();
  private transient KTextField Fld_DecAddress4 = new KTextField();
  private transient KTextField Fld_DecTel = new KTextField();
  private transient KTextField Fld_DecFax = new KTextField();
  private transient KTextField Fld_DecTelex = new KTextField();
  private transient KComboBox Fld_DecBrk = new KComboBox();


  /**
   * Date pickers bound to VALID_FROM and VALID_TO in initFacets.
   */
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();



transient Border border=null;
}
