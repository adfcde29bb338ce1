/*
 * Detail page for editing one country row. The constructor first sets the page styling and then
 * initialises the controls. initFacets binds each control to a data element of the document's
 * "Form" data set, and initRules attaches one cell verifier at three column indices. That verifier
 * refreshes the rule description label from UN_RUL_TAB at the current time. It also locks the
 * country code and starting date once the row has an original code, and leaves them editable for
 * new rows.
 */
package un.asyref.UNCTYTAB.client;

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
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCTYTAB.C_UNCTYTAB;
import un.asyref.UNCTYTAB.D_UNCTYTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cty extends VP_HTE_Ext implements C_UNCTYTAB
{
	//TextFields
	private transient KTextField Fld_CtyCode = new KTextField();
	private transient KTextField Fld_CtyDsc = new KTextField();
	private transient KTextField Fld_CtyDsc2 = new KTextField();
	private transient KTextField Fld_CtyDsc3 = new KTextField();
	//KComboBoxes
	private transient KComboBox Fld_RulCod = new KComboBox();
	//KDateFields 
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	
	/**
	 * Not bound to any data element; only the cell verifier in initRules sets its text.
	 */
	private transient JLabel jlabelRulDsc = new JLabel();
	
	public VP_Cty()
	{
		// Page size, background and default colours, borders and fonts are set before the controls
		// are initialised.
		initVisualPage();
		initVisualControlsI18n();
	}
	
	//*** initVisualPage
	@Override
	public void initVisualPage()
	{
		//-- Standard Definitions
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3); 
		
		setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD,12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		
		setDefaultPageBorder(underlineFieldBorder);
		// Each text field state (normal, error, warning, focused, focused error, focused warning)
		// gets its own border from AWVisualTemplate.borders and its own colour pair, all with the
		// same dark blue foreground.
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
		
		setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
		setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}
	
	//initVisualControls
	public void initVisualControls()
	{
		//-- Title Stripe
		addTitleStripe(0,4,209,24,lng("Countries"));
		//-- Labels   
		add(16,39,55,20,lng("Code")); //Code du pays
		add(247,39,90,20,lng("Starting date")); //Date de début
		add(363,39,90,20,lng("Ending date")); //Date de fin

		add(16,98,90,20,lng("Description")); //Description
		add(260,98,90,20,lng("Description 2")); //Description
		add(500,98,90,20,lng("Description 3")); //Description
		add(16,161,90,20,lng("Rule Code")); //Code de la règle
		// This second Description label heads the rule description label, not a country field.
		add(260,161,90,20,lng("Description")); //Description
		
		
		//--------------First row Facets
		add(16,62,84,20,Fld_CtyCode,lng("Country, code")); //Code du pays
		add(240,62,100,20,Fdt_StartingDate,lng("Starting date")); //date de début de validité
		add(359,62,100,20,Fdt_EndingDate,lng("Ending date")); //Date de fin de validité
		//--------------Second row Facets
		add(16,186,160,20,Fld_RulCod,lng("Rule Code")); //Code du régime
		// The rule description label takes a position like a field, but the user never edits it.
		add(255,186,200,20,jlabelRulDsc,lng("Rule Description")); //Description du régime
		//--------------Third row Facets
		add(16,125,216,20,Fld_CtyDsc,lng("Country, Description")); //Description du pays
		add(255,125,216,20,Fld_CtyDsc2,lng("Country, Description 2")); //Description 2 du pays
		add(497,125,216,20,Fld_CtyDsc3,lng("Country, Description 3")); //Description 3 du pays
	}
	
	@Override
	public void initFacets()
	{
		super.initFacets();
		
		D_UNCTYTAB doc = (D_UNCTYTAB)getDocument();
		// Every facet binds to an element of the "Form" data set: the editor columns of
		// VD_UNCTYTAB plus VALID_FROM and VALID_TO.
		DataSet formData = doc.ds("Form");
		
		addFacetText(Fld_CtyCode,formData.de("CTY_COD"),"CtyCod");
		
		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		
		// The rule code is chosen from the UN_RUL_TAB history table; the last string names its
		// RUL_COD column, with the UN17 format also used by the editor column, and its RUL_DSC
		// column.
		addFacetHistorize(Fld_RulCod,formData.de("RUL_COD"),doc.ht("UN_RUL_TAB",0),"RUL_COD [UN17] * 40;RUL_DSC 250");
		
		addFacetText(Fld_CtyDsc,formData.de("CTY_DSC"),"CtyDsc");
		
		addFacetText(Fld_CtyDsc2,formData.de("CTY_DSC2"),"X35");
		
		addFacetText(Fld_CtyDsc3,formData.de("CTY_DSC3"),"X35");
		
	}
	
	@Override
	public void initRules()
	{
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() 
		{
			// Runs when a watched cell is verified; it reads the whole row through page.get, not
			// just the changed value.
			public void verify(final Object value, final RestrictedDataPage page, final int row, final int column)
			{
				TableRow r = page.get(row);
				D_UNCTYTAB doc = (D_UNCTYTAB)VP_Cty.this.getDocument();
				
				Date now = new Date(System.currentTimeMillis());
		        HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
		        // The code is looked up among UN_RUL_TAB entries valid at this moment, so a code
		        // with no entry valid now gets no description.
		        boolean found = verifier.contains("UN_RUL_TAB", now, new String[]{"RUL_COD"}, new Object[]{r.get(doc.getColumnIndex("RUL_COD"))});
		        if (found)
		        {
		        	String RulDsc = (String)verifier.find("UN_RUL_TAB", now, "RUL_DSC", "RUL_COD", r.get(doc.getColumnIndex("RUL_COD"))).next();
		        	jlabelRulDsc.setText(RulDsc);
		        }
		        else
		        {
		        	// Clears the label so a description from a previously verified row does not
		        	// stay shown.
		        	jlabelRulDsc.setText(null);	
		        }		
			
				// An existing row keeps its key and starting date
				if(r.getOriginal(doc.getColumnIndex("CTY_COD"))!=null && !"".equals(r.getOriginal(doc.getColumnIndex("CTY_COD"))))
				{	
					Fld_CtyCode.setEnabled(false);
					Fld_CtyCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
					
				}
				else
				{
					Fld_CtyCode.setEnabled(true);
					Fld_CtyCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}	
			}
		};
		
		D_UNCTYTAB doc = (D_UNCTYTAB)getDocument();
		// Attached to the code column, to the index equal to the column count, and to the rule
		// code column, so editing the rule code refreshes the description label.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CTY_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("RUL_COD"), chkLockFieldRule);
	}

	transient Border border=null;

	/**
	 * Local translation helper using the un.asyref message bundle.
	 */
	private static String lng(String s) { return IntlObj.createMessage("un.asyref", s); }
}
