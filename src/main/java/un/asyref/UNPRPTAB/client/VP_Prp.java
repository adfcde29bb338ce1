/*
 * Form page for one principals row, holding a company code, name, comment and validity dates. It
 * follows the same order as the processing-program page: page defaults, fixed layout, bindings to
 * the "Form" dataset, then rules. initRules attaches a company finder to CMP_COD with a
 * client-side rule fed from the "normal" dataset's "WDE" element. It also installs a cell verifier
 * that locks the company code and starting date for stored rows whose start time has already
 * passed.
 */
package un.asyref.UNPRPTAB.client;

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
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.UNPRPTAB.C_UNPRPTAB;
import un.asyref.UNPRPTAB.D_UNPRPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Prp extends VP_HTE_Ext implements C_UNPRPTAB {
	
	private transient KTextField Fld_CmpCode = new KTextField();
	private transient KTextField Fld_CmpName = new KTextField();
	private transient KTextField Fld_CmpComment = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
		
	public VP_Prp() {
		// Page defaults are set before initVisualControlsI18n runs.
		super();
		initVisualPage();
		initVisualControlsI18n();		
	}
	
	@Override
	public void initVisualPage() {
		// Uses the same border indexes and per-state RGB colours as the processing-program page.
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
		// The code and name fields are 166 wide. The comment field starts at 16+189 = 205 on the
		// name row at y 125 and is 350 wide. Labels at y 39 and 98 sit 23 and 27 pixels above
		// their fields.
		int fld1x = 16;
		int fld2x = 24;
		addTitleStripe(0, 4, 209, 24, lng("Principals"));
		add(fld1x,39,55,fld2x-4,lng("Code"));
		add(fld1x+231,39,90,fld2x-4,lng("Starting date"));
		add(fld1x+347,39,90,fld2x-4,lng("Ending date"));
		add(fld1x,98,90,fld2x-4,lng("Name"));
		add(fld1x+194,98,90,fld2x-4,lng("Comment"));
		
		add(fld1x,62,166,fld2x-4,Fld_CmpCode,lng("Company, code"));
		add(fld1x+224,62,100,fld2x-4,Fdt_StartingDate,lng("Starting date"));
		add(fld1x+343,62,100,fld2x-4,Fdt_EndingDate,lng("Ending date"));
		add(fld1x,125,166,fld2x-4,Fld_CmpName,lng("Company, name"));
		add(fld1x+189,125,350,fld2x-4,Fld_CmpComment,lng("Company, Comment"));

	}
	
	@Override
	public void initFacets() {
		super.initFacets();
		D_UNPRPTAB doc = (D_UNPRPTAB)getDocument();
		DataSet formData = doc.ds("Form"); 
		// CMP_COD is bound with the "UN17" format here, while the editor column formats it with
		// "CmpCod".
		addFacetText(Fld_CmpCode, formData.de("CMP_COD"), "UN17");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		// The name field uses the "X35" text format.
		addFacetText(Fld_CmpName, formData.de("CMP_NAM"), "X35");
		// The comment field writes to PRP_NAM, the element the editor shows in its "Comments"
		// column.
		addFacetText(Fld_CmpComment, formData.de("PRP_NAM"), "X35");

	}
	
	@Override
	public void initRules() {
		D_UNPRPTAB doc = (D_UNPRPTAB)getDocument();
		DataSet formData = doc.ds("Form"); 
		// The finder is attached first because the next steps fetch it with getAttachedFinder to
		// add rule1.
		formData.de("CMP_COD").setAttachedFinder("Company", "CompCod", lng("Company name"));
		
		// Client side rule
		R_Init_Finder_Historized rule1 = new R_Init_Finder_Historized(doc.ds("normal").de("WDE"));
		formData.de("CMP_COD").getAttachedFinder().addRule(rule1);

		// Locks the code and starting date once the row has a stored code that has already started
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
		    // Locking needs three conditions: the original CMP_COD is non-null, it is not "", and
		    // the row's start time is strictly before now. For example, a stored row with code
		    // "C1" that started yesterday is locked, while the same row starting tomorrow stays
		    // editable. A new row with no original code also stays editable. The start time is
		    // read only when the code test passes, so those rows need a non-null start time.
		    public void verify(Object obj, RestrictedDataPage dp, int row,int col) {
		     	TableRow r = dp.get(row);
		     	D_UNPRPTAB doc = (D_UNPRPTAB)getDocument(); 
		    	Date now = new Date(System.currentTimeMillis());        	
		    	if (( r.getOriginal(doc.getColumnIndex("CMP_COD")) != null ) && !"".equals(r.getOriginal(doc.getColumnIndex("CMP_COD"))) && (r.getStartTime().before(now))) {
		    		Fld_CmpCode.setEnabled(false);
		    		Fld_CmpCode.setEditable(false);
		    		Fdt_StartingDate.setEnabled(false);
		    	} else {
		    		Fld_CmpCode.setEnabled(true);
		    		Fld_CmpCode.setEditable(true);
		    		Fdt_StartingDate.setEnabled(true);
		    		Fdt_StartingDate.setEditable(true);
		      	}	
			}
		};

		// One rule instance serves both the CMP_COD column and the column-count index.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CMP_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}	
	
	/**
	 * Turns plain English labels into messages through IntlObj under the "un.asyref" domain.
	 */
	private static String lng(String label) {
		return IntlObj.createMessage("un.asyref",label);
	}

	transient Border border = null;
}
