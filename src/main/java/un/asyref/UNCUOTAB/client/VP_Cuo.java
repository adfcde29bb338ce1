/*
 * Shows a form page for one customs office record: it sets the page look, places labels and input
 * widgets at fixed pixel positions, binds each widget to a data element of the "Form" data set of
 * the D_UNCUOTAB document, and registers a cell verifier rule. The constructor applies the visual
 * defaults and then the language setup. initFacets and initRules both cast getDocument() to
 * D_UNCUOTAB, so a document of that type must be attached before they run. The verifier rule reads
 * the current row, fills the bank and branch description labels from UN_BNK_TAB and UN_BRA_TAB
 * entries valid today, and locks the office code and starting date once the row has a stored code.
 */
package un.asyref.UNCUOTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCUOTAB.C_UNCUOTAB;
import un.asyref.UNCUOTAB.D_UNCUOTAB;
import un.asyref.ext.client.VP_HTE_Ext;

@SuppressWarnings("serial")
public class VP_Cuo extends VP_HTE_Ext implements C_UNCUOTAB 
{
	private static final long serialVersionUID = 1L;

	// Camps del registre
	private  transient KTextField Fld_CuoCode	 		= new KTextField();
	private  transient KTextField Fld_CuoName 			= new KTextField();
	private  transient KTextField Fld_CuoName2 			= new KTextField();
	private  transient KTextField Fld_CuoName3 			= new KTextField();
	private  transient KTextField Fld_CuoAddress1 		= new KTextField();
	private  transient KTextField Fld_CuoAddress2 		= new KTextField();
	private  transient KTextField Fld_CuoAddress3 		= new KTextField();
	private  transient KTextField Fld_CuoAddress4 		= new KTextField();
	private  transient KTextField Fld_CuoTel 			= new KTextField();
	private  transient KTextField Fld_CuoFax 			= new KTextField();
	private  transient KTextField Fld_CuoTelex			= new KTextField();
	private  transient KComboBox Fld_CuoClear			= new KComboBox();
	private  transient KComboBox Fld_CuoBorder			= new KComboBox();
	private  transient KTextField Fld_CuoAcc 			= new KTextField();
	private  transient KComboBox Fld_CuoBnk 			= new KComboBox();
	private  transient KComboBox Fld_CuoBra 			= new KComboBox();
	private  transient KComboBox Fld_CuoCap 			= new KComboBox();
	private  transient KPopupBox Fdt_StartingDate 	    = new KPopupBox();
	private  transient KPopupBox Fdt_EndingDate 	    = new KPopupBox();
	/**
	 * The two description labels are not bound to any data element; their text is set only by the
	 * verifier rule in initRules, from lookups on the bank and branch codes.
	 */
	private transient JLabel jlabelBankDsc				= new JLabel();
	private transient JLabel jlabelBraDsc				= new JLabel();

	/**
	 * Constructor
	 */
	public VP_Cuo() 
	{
		super();		
		// Visual defaults are set before the language setup, so later widgets use the fonts,
		// colours and borders chosen there.
		initVisualPage(); 	// inicialitzem la finestra
		initVisualControlsI18n(); // inicialitzem la lingüística
	}

	@Override
	public void initVisualPage() 
	{
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);							
		setDefaultKTitleStripeColor(Color.WHITE,new Color(187, 1, 1, 255),true);	// Colors de les capçaleres
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));		
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255),true);
		// Borders per TextField
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		// Colors per defecte
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		// Entries 1 to 4 of AWVisualTemplate.borders are used for the normal, error, warning and
		// focused text field states, and each state also gets its own foreground and background
		// pair.
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255,255,153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		//Font en gras
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		// Label defaults are set last in this method, after all text field states.
		setDefaultJLabelColor(new Color(0, 91, 57),Color.black, false);  
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0)); 		 

	}

	public void initVisualControls()
	{
		// Creem un formulari amb la llibreria
		addTitleStripe(0,4,209,24,lng("Customs offices"));

		//Linea 1
		add(16, 39, 70, 20, lng("Code"));
		// Each label sits 23 pixels above its widget: the "Starting date" label is at y=39 and its
		// date box, added below, is at y=62.
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));

		//Linea 2
		add(16, 98, 90, 20, lng("Office name"));
		add(260, 98, 90, 20, lng("Office name 2"));
		add(450, 98, 90, 20, lng("Office name 3"));

		//Linea 3
		add(16, 161, 130, 20, lng("Address 1"));
		add(424, 161, 130, 20, lng("Address 2"));

		//Linea 4
		add(16, 223, 130, 20, lng("Address 3"));
		add(424, 223, 130, 20, lng("Address 4"));

		//Linea 5
		add(16, 283, 70, 20, lng("Phone"));
		add(318, 283, 70, 20, lng("Fax"));

		//Linea 6
		add(16, 343, 90, 20, lng("Telex"));
		add(318, 343, 120, 20, lng("Clearance"));
		add(518, 343, 120, 20, lng("Border"));
		add(618, 343, 120, 20, lng("Account no."));
		
		//Linea 7
		add(16, 403, 70, 20, lng("Bank code"));
		// Bank name and branch name are only captions here; the values come from the label widgets
		// filled by the verifier rule.
		add(120, 403, 80, 20, lng("Bank name"));
		add(318, 403, 120, 20, lng("Branch code"));
		add(450, 403, 80, 20, lng("Branch name"));
		add(560, 403, 70, 20, lng("CAP"));

		
		// Colocamos el formulario encima de este panel
		//Linea 1
		add(16, 62, 84, 20, Fld_CuoCode,lng("Office code"));
		add(240, 62, 100, 20, Fdt_StartingDate,lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate,lng("Ending date"));

		//Linea 2
		add(16, 125, 166, 20, Fld_CuoName,lng("Office name"));
		add(255, 125, 166, 20, Fld_CuoName2,lng("Office name 2"));
		add(497, 125, 166, 20, Fld_CuoName3,lng("Office name 3"));

		//Linea 3
		add(16, 186, 245, 20, Fld_CuoAddress1,lng("Address"));
		add(424, 186, 245, 20, Fld_CuoAddress2,lng("Address1"));

		//Linea 4
		add(16, 246, 245, 20, Fld_CuoAddress3,lng("Address2"));
		add(424, 246, 245, 20, Fld_CuoAddress4,lng("Address3"));

		//Linea 5
		add(16, 310, 160, 20, Fld_CuoTel,lng("Phone"));
		add(318, 310, 160, 20, Fld_CuoFax,lng("Fax"));

		//Linea 6
		add(16, 374, 160, 20, Fld_CuoTelex,lng("Telex"));
		add(318, 374, 40, 20, Fld_CuoClear,lng("Clearance"));
		add(518, 374, 40, 20, Fld_CuoBorder,lng("Border"));
		add(618, 374, 190, 20, Fld_CuoAcc,lng("Bank account no."));

		//Linea 7
		add(16, 434, 70, 20, Fld_CuoBnk,lng("Bank code"));
		add(60, 434, 100, 20, jlabelBankDsc,lng("Bank name"));
		add(318, 434, 70, 20, Fld_CuoBra,lng("Branch code"));
		add(450, 434, 100, 20, jlabelBraDsc,lng("Branch name"));
		add(560, 434, 40, 20, Fld_CuoCap,lng("CAP"));

	}

	@Override
	public void initFacets() 
	{
		super.initFacets();
		D_UNCUOTAB doc = (D_UNCUOTAB) this.getDocument();
		DataSet formData =doc.ds("Form");
		// Each text facet ties a widget to one element of the Form data set, with a format name
		// passed as written, such as "X35" for name and address lines or "N15" for phone, fax and
		// telex.
		addFacetText(Fld_CuoCode,formData.de("CUO_COD"),"CuoCod");
		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		addFacetText(Fld_CuoName,formData.de("CUO_NAM"),"CuoNam");
		addFacetText(Fld_CuoName2,formData.de("CUO_NAM2"),"X35");
		addFacetText(Fld_CuoName3,formData.de("CUO_NAM3"),"X35");
		addFacetText(Fld_CuoAddress1,formData.de("CUO_ADR"),"X35");
		addFacetText(Fld_CuoAddress2,formData.de("CUO_AD2"),"X35");
		addFacetText(Fld_CuoAddress3,formData.de("CUO_AD3"),"X35");
		addFacetText(Fld_CuoAddress4,formData.de("CUO_AD4"),"X35");
		addFacetText(Fld_CuoTel,formData.de("CUO_TEL"),"N15");
		addFacetText(Fld_CuoFax,formData.de("CUO_FAX"),"N15");
		addFacetText(Fld_CuoTelex,formData.de("CUO_TLX"),"N15");
		// The combo stores "0", "1" or "" in CUO_CLR and shows "No", "Yes" or nothing, so a stored
		// "1" appears as "Yes".
		VisualFacetJComboBox cbx = new 	VisualFacetJComboBox(formData.de("CUO_CLR"),Fld_CuoClear,
				new String[]{"0","1",""},
				new String[]{"No","Yes",null});
		this.addVisualFacet(cbx);
		VisualFacetJComboBox cbx1 = new 	VisualFacetJComboBox(formData.de("CUO_BRD"),Fld_CuoBorder,    
				new String[]{"0","1",""},
				new String[]{"No","Yes",null});
		this.addVisualFacet(cbx1);
		addFacetText(Fld_CuoAcc,formData.de("CUO_ACC"),"N17");
		// Bank and branch codes are bound as historized facets against the UN_BNK_TAB and
		// UN_BRA_TAB tables, with the column names given as written.
		addFacetHistorize(Fld_CuoBnk, formData.de("BNK_COD"), doc.ht("UN_BNK_TAB", 0), "BNK_CODNAM");
		addFacetHistorize(Fld_CuoBra, formData.de("BRA_COD"), doc.ht("UN_BRA_TAB", 1), "BRA_CODNAM");
		// For the CAP combo the empty value is listed first and is shown as a single space rather
		// than null, unlike the clearance and border combos.
		VisualFacetJComboBox cbx2 = new 	VisualFacetJComboBox(formData.de("CUO_CAP"),Fld_CuoCap,
				new String[]{"","0","1"},
				new String[]{" ","No","Yes"});
		this.addVisualFacet(cbx2);
	}

	@Override
	public void initRules() 
	{
		// Regla per la bloqueig dels camps 
		//===================================
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{
			public void verify(Object value,RestrictedDataPage page,int row,int column)
			{
				TableRow r = page.get(row);
				// The current time is the reference date for both table lookups, so only bank and
				// branch entries valid at the moment the rule runs are found.
				Date now = new Date(System.currentTimeMillis());
				D_UNCUOTAB doc = (D_UNCUOTAB)VP_Cuo.this.getDocument();
				HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
				// Bank name
				boolean found = verifier.contains("UN_BNK_TAB",now,
						new String[]{"BNK_COD"},new Object[]{r.get(doc.getColumnIndex("BNK_COD"))});
				if (found) 
				{
					String BnkDsc = (String)verifier.find("UN_BNK_TAB",now,"BNK_NAM","BNK_COD",r.get(doc.getColumnIndex("BNK_COD"))).next();
					VP_Cuo.this.jlabelBankDsc.setText(BnkDsc);

				}
				else
				{
					VP_Cuo.this.jlabelBankDsc.setText(null);
				}	
				// Branch name
				boolean found1 = verifier.contains("UN_BRA_TAB",now,
						new String[]{"BRA_COD"},new Object[]{r.get(doc.getColumnIndex("BRA_COD"))});
				if (found1) 
				{
					String BraDsc = (String)verifier.find("UN_BRA_TAB",now,"BRA_NAM","BRA_COD",r.get(doc.getColumnIndex("BRA_COD"))).next();
					VP_Cuo.this.jlabelBraDsc.setText(BraDsc);

				}
				else
				{
					VP_Cuo.this.jlabelBraDsc.setText(null);
				}
				// Bloquegem el codi i la data d'inici si el registre ja té codi original
				if (r.getOriginal(doc.getColumnIndex("CUO_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("CUO_COD")))) 
				{
						VP_Cuo.this.Fld_CuoCode.setEnabled(false);
						VP_Cuo.this.Fld_CuoCode.setEditable(false);	
						VP_Cuo.this.Fdt_StartingDate.setEnabled(false);
				}
				else
				{
					VP_Cuo.this.Fld_CuoCode.setEnabled(true);
					VP_Cuo.this.Fld_CuoCode.setEditable(true);
					VP_Cuo.this.Fdt_StartingDate.setEnabled(true);
					VP_Cuo.this.Fdt_StartingDate.setEditable(true);	
				}	
			}
		};
		// End Bloqueig dels camps
		//===========================
		// afegim les regles al document
		//================================
		D_UNCUOTAB doc = (D_UNCUOTAB)this.getDocument();

		// The same rule object is registered at the CUO_COD column and at the index equal to the
		// document's column count. It therefore runs for both registrations, and the labels and
		// lock state are refreshed each time.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CUO_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);

	}
	
	/**
	 * Resolves a message key in the "un.asyref" bundle, so every caption and widget text comes
	 * from localized resources keyed by the English phrase.
	 */
	private static String lng(String property) 
	{
		return IntlObj.createMessage("un.asyref", property);
	}
	
	transient Border  border = null;

}
