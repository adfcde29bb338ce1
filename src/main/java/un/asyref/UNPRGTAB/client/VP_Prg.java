/*
 * Form page for editing one processing-program row. It sets shared look defaults, lays out
 * labelled fields at fixed coordinates, binds each field to an element of the document's "Form"
 * dataset, and installs a cell verifier that switches the code and starting-date fields between
 * locked and editable. The constructor applies the page defaults before it calls
 * initVisualControlsI18n. initFacets and initRules both cast getDocument() to D_UNPRGTAB, so a
 * document of that type must be attached before either one runs.
 */
package un.asyref.UNPRGTAB.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNPRGTAB.C_UNPRGTAB;
import un.asyref.UNPRGTAB.D_UNPRGTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Prg extends VP_HTE_Ext implements C_UNPRGTAB {
	
	/**
	 * These widgets are shared by the layout, the facet bindings and the lock rule; only
	 * Fld_PrgCode and Fdt_StartingDate are toggled by the rule.
	 */
	private transient KTextField Fld_PrgCode = new KTextField();
	private transient KTextField Fld_PrgDsc = new KTextField();
	private transient KComboBox  Fld_ActCod = new KComboBox();
	private transient KComboBox  Fld_CmpCod = new KComboBox();	
	private transient KTextField Fld_PrgDelay = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
		
	public VP_Prg() {
		// Page defaults from initVisualPage are in place before initVisualControlsI18n runs.
		super();
		initVisualPage();
		initVisualControlsI18n();		
	}
	
	@Override
	public void initVisualPage() {
		// Border indexes go by role: 0 for labels, 1 for the title stripe and plain fields, 2 for
		// errors, 3 for warnings and 4 for every focused state. Text is dark navy (0,0,51)
		// throughout. Backgrounds are light blue (222,222,253) when focused, grey (235,233,237)
		// when plain, red tint (255,159,159) on error and yellow (255,255,153) on warning.
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);                   
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}	
	
	public void initVisualControls() {
		// Every control is fld2x-4 = 20 pixels high, and each field sits 23 to 27 pixels below its
		// label. For example, the starting-date label is at x 16+231 = 247, y 39, and its box is
		// at x 240, y 62.
		int fld1x = 16;
		int fld2x = 24;
		addTitleStripe(0, 4, 209, 24, lng("Processing Programs"));
		add(fld1x,39,55,fld2x-4,lng("Code"));
		add(fld1x+231,39,90,fld2x-4,lng("Starting date"));
		add(fld1x+347,39,90,fld2x-4,lng("Ending date"));
		add(fld1x,98,90,fld2x-4,lng("Description"));
		add(fld1x,161,90,fld2x-4,lng("Action Code"));
		add(fld1x+303,161,100,fld2x-4,lng("Company Code"));
		add(fld1x,223,190,fld2x-4,lng("Processing Programs Delay"));
		
		add(fld1x,62,84,fld2x-4,Fld_PrgCode,lng("Processing Programs, code"));

		add(fld1x+224,62,100,fld2x-4,Fdt_StartingDate,lng("Starting date"));
		add(fld1x+343,62,100,fld2x-4,Fdt_EndingDate,lng("Ending date"));
		add(fld1x,125,350,fld2x-4,Fld_PrgDsc,lng("Processing Programs, Description"));
		add(fld1x,186,60,fld2x-4,Fld_ActCod,lng("Action Code"));
		add(fld1x+302,186,60,fld2x-4,Fld_CmpCod,lng("Company Code"));
		add(fld1x,246,50,fld2x-4,Fld_PrgDelay,lng("Processing Programs Delay"));

	}
	
	@Override
	public void initFacets() {
		// Base-class facets are set up before this page adds its own bindings.
		super.initFacets();
		D_UNPRGTAB doc = (D_UNPRGTAB)getDocument();
		DataSet formData = doc.ds("Form"); 
		// Format names such as "UN17", "X35", "N4" and "Date" are passed to the facet helpers as
		// they stand. The ending date uses the human-date variant, while the starting date uses
		// the plain date facet.
		addFacetText(Fld_PrgCode, formData.de("PRG_COD"), "UN17");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_PrgDsc, formData.de("PRG_DSC"), "X35");
		// The action-code combo is tied to the table that doc.ht returns for "UN_ACT_TAB" and 0,
		// with a column spec naming ACT_COD and ACT_DSC. The company combo uses a text-history
		// facet keyed "cmp_history" instead.
		addFacetHistorize(Fld_ActCod, formData.de("ACT_COD"), doc.ht("UN_ACT_TAB", 0), "ACT_COD [UN2] * 50;ACT_DSC 300");
		addFacetTextHistory( Fld_CmpCod, formData.de("CMP_COD"), "CmpCod", "cmp_history");
		addFacetText(Fld_PrgDelay, formData.de("PRG_DEL"), "N4");
	}
	
	@Override
	public void initRules() {
		// Locks the code and starting date once the row has a stored code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
		    // The decision reads the row's original PRG_COD, not its edited value. A row loaded
		    // with a stored code such as "A1" disables the code field and the starting date. A new
		    // row whose original is null or "" turns them back on. The obj and col arguments are
		    // not consulted.
		    public void verify(Object obj, RestrictedDataPage dp, int row,int col) {
		     	TableRow r = dp.get(row);
		     	D_UNPRGTAB doc = (D_UNPRGTAB)getDocument(); 
		    	Date now = new Date(System.currentTimeMillis());        	
		    	if (( r.getOriginal(doc.getColumnIndex("PRG_COD")) != null ) && !"".equals(r.getOriginal(doc.getColumnIndex("PRG_COD")))) {
		    		Fld_PrgCode.setEnabled(false);
		    		Fld_PrgCode.setEditable(false);
		    		Fdt_StartingDate.setEnabled(false);
		    	} else {
		    		Fld_PrgCode.setEnabled(true);
		    		Fld_PrgCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
		    		Fdt_StartingDate.setEditable(true);
		      	}	
			}
		};

		D_UNPRGTAB doc = (D_UNPRGTAB)getDocument();  
		// The same rule instance is registered at the PRG_COD column and at the index equal to
		// getColumnCount(), so both registrations run one shared lock decision.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("PRG_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}	
	
	/**
	 * Labels are given as plain English keys and turned into messages through IntlObj under the
	 * "un.asyref" domain.
	 */
	private static String lng(String label) {
		return IntlObj.createMessage("un.asyref",label);
	}

	transient Border border = null;
}
