/*
 * Form page for editing one bank-branch row. The constructor styles the page and then builds its
 * translated controls. initFacets binds each field to a data element of the document's "Form" data
 * set with a format code. initRules installs a cell verifier that locks the key fields when the
 * current row has an original bank code. Both initFacets and initRules cast getDocument() to
 * D_UNBRATAB, so they need that document to be attached first.
 */
package un.asyref.UNBRATAB.client;

import java.awt.Color;
import java.awt.Font;
import java.sql.Date;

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
import un.asyref.UNBRATAB.C_UNBRATAB;
import un.asyref.UNBRATAB.D_UNBRATAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Bra extends VP_HTE_Ext implements C_UNBRATAB {
	/**
	 * The Swing controls are transient, so Java serialization skips them.
	 */
	private transient KComboBox Fld_BnkCode=new KComboBox();
	private transient KTextField Fld_BnkBraCode=new KTextField();
	private transient KTextField Fld_BnkBraName=new KTextField();
	private transient KTextField Fld_BnkBraName2=new KTextField();
	private transient KTextField Fld_BnkBraName3=new KTextField();
	private transient KTextField Fld_BnkAddress=new KTextField();
	private transient KTextField Fld_BnkAddress2=new KTextField();
	private transient KTextField Fld_BnkAddress3=new KTextField();
	private transient KTextField Fld_BnkAddress4=new KTextField();
	private transient KTextField Fld_BnkTel=new KTextField();
	private transient KTextField Fld_BnkFax=new KTextField();
	private transient KTextField Fld_BnkTelex=new KTextField();
	private transient KTextField Fld_BnkSwift=new KTextField();
	/**
	 * These popups are bound to VALID_FROM and VALID_TO in initFacets.
	 */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

    public VP_Bra() {
		super();
		// Page defaults such as colours, borders and fonts are set before the controls are built,
		// so controls created afterwards can pick them up.
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage() {
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
				3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		setDefaultPageBorder(underlineFieldBorder);

		// Each field state (normal, focused, error, warning, focused error, focused warning) gets
		// its own border from AWVisualTemplate.borders and its own background colour.
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235,
				233, 237, 255), false);

		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255,
				159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(
				255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247,210,247,255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247,210,247,255), true);
		
		
		
		setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
		setDefaultJLabelColor(new Color(0,91,57),Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls() {
	// Each label sits about 23 pixels above its field, for example "Bank Code" at y 39 and its
	// combo box at y 62.
	addTitleStripe(0,4,209,24,lng("Bank Branches"));
	add(16, 39, 70, 20,lng("Bank Code"));
	add(128, 39, 110, 20,lng("Bank Branch Code"));
	add(247, 39, 90, 20,lng("Starting date"));
	add(363, 39, 90, 20,lng("Ending date"));
		
	add(16, 98, 90, 20,lng("Bank Name"));
	add(260, 98, 90, 20,lng("Bank Name2"));
	add(500, 98, 90, 20,lng("Bank Name3"));
	add(16, 161, 90, 20,lng("Bank Address"));
	add(424, 161, 90, 20,lng("Bank Address2"));
	add(16, 223, 90, 20,lng("Bank Address3"));
	add(424, 223, 90, 20,lng("Bank Address4"));
	
	add(16,283,50,20,lng("Bank Tel"));
	add(318,283,70,20,lng("Bank Fax"));
	add(16,343,70,20,lng("Bank Telex"));
	add(318,343,70,20,lng("Bank Swift"));
	
	    // The fields use the same rows as their labels, one step lower, with widths of 84 to 350
	    // pixels.
	    add(16, 62, 84, 20,Fld_BnkCode,lng("Bank, code"));
		add(124, 62, 100, 20,Fld_BnkBraCode,lng("Bank Branch, code"));
		add(240, 62, 100, 20,Fdt_StartingDate,lng("Starting date"));
		add(359, 62, 100, 20,Fdt_EndingDate,lng("Ending date"));
		add(16, 125, 166, 20,Fld_BnkBraName,lng("Bank, name"));
		add(205, 125, 166, 20,Fld_BnkBraName2,lng("Bank, name1"));
		add(397, 125, 166, 20,Fld_BnkBraName3,lng("Bank, name2"));
		
		add(16, 186, 350, 20,Fld_BnkAddress,lng("Bank, Address"));
		add(424, 186, 350, 20,Fld_BnkAddress2,lng("Bank, Address1"));
		add(16, 246, 350, 20,Fld_BnkAddress3,lng("Bank, Address2"));
		add(424, 246, 350, 20,Fld_BnkAddress4,lng("Bank, Address3"));
		
		add(16, 310, 166, 20,Fld_BnkTel,lng("Bank, Phone"));
		add(318, 310, 166, 20,Fld_BnkFax,lng("Bank, Fax"));
		add(16, 374, 166, 20,Fld_BnkTelex,lng("Bank, Telex"));
		add(318, 374, 166, 20,Fld_BnkSwift,lng("Bank, Swift"));
	}

	@Override
	public void initFacets() {
		super.initFacets();
		D_UNBRATAB doc = (D_UNBRATAB)getDocument();
		DataSet formData = doc.ds("Form");
		// The bank code combo is a historized facet that draws on the document's "UN_BNK_TAB"
		// table at index 0 and uses "BNK_CODNAM".
		addFacetHistorize(Fld_BnkCode,formData.de("BNK_COD"),doc.ht("UN_BNK_TAB",0) ,"BNK_CODNAM");
		addFacetText(Fld_BnkBraCode,formData.de("BRA_COD"),"BnkBraCod");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"),"Date");
		// Only the ending date uses the human-date variant; the starting date uses a plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"), "Date");
		addFacetText(Fld_BnkBraName,formData.de("BRA_NAM"),"X35");
		addFacetText(Fld_BnkBraName2,formData.de("BRA_NAM2"),"X35");
		addFacetText(Fld_BnkBraName3,formData.de("BRA_NAM3"),"X35");
		addFacetText(Fld_BnkAddress,formData.de("BRA_ADR"),"X35");
		addFacetText(Fld_BnkAddress2,formData.de("BRA_AD2"),"X35");
		addFacetText(Fld_BnkAddress3,formData.de("BRA_AD3"),"X35");
		addFacetText(Fld_BnkAddress4,formData.de("BRA_AD4"),"X35");
		addFacetText(Fld_BnkTel,formData.de("BRA_TEL"),"N15");
		addFacetText(Fld_BnkFax,formData.de("BRA_FAX"),"N15");
		addFacetText(Fld_BnkTelex,formData.de("BRA_TLX"),"N15");
		addFacetText(Fld_BnkSwift,formData.de("BRA_SWF"),"X15");
	}

	@Override
	public void initRules() {

		// locks the key fields once the row has an original bank code
		CellVerifierRule chkLockFieldRule= new CellVerifierRule(){

			public void verify(Object value,RestrictedDataPage page, int row,
					int column) {
				// The verifier reads the row's original BNK_COD value, not the value just typed. A
				// row whose original bank code is null or empty is treated as new and stays
				// editable.
				TableRow r=page.get(row);
				D_UNBRATAB  doc=(D_UNBRATAB)VP_Bra.this.getDocument();
				Date jd=new Date(System.currentTimeMillis());
				if (!(r.getOriginal(doc.getColumnIndex("BNK_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("BNK_COD"))))) {
					  
					// For a row that already had a bank code, the bank code, branch code and
					// starting date controls are disabled so the row's key cannot be changed.
					Fld_BnkCode.setEnabled(false);
					Fld_BnkCode.setEditable(false);
					
					Fld_BnkBraCode.setEnabled(false);
					Fld_BnkBraCode.setEditable(false);
					
					
					Fdt_StartingDate.setEnabled(false);
					
					
				}
			else
			{
             // In this branch the same three controls are enabled again, because each row checked
             // can differ from the one before.
             Fld_BnkCode.setEnabled(true);
			Fld_BnkCode.setEditable(true);
			
			
			Fld_BnkBraCode.setEnabled(true);
			Fld_BnkBraCode.setEditable(true);
			Fdt_StartingDate.setEnabled(true);
			Fdt_StartingDate.setEditable(true);
			}
			}
		};
		
		D_UNBRATAB doc=(D_UNBRATAB)getDocument();
		
		// The same verifier instance is registered on the BNK_COD and BRA_COD columns and also at
		// the index returned by getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnIndex("BNK_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("BRA_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}

	/**
	 * Messages are resolved from the "un.asyref" bundle, the same bundle the editor class uses.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
	transient Border border = null;

}
