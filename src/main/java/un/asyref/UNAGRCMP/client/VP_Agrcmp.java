/*
 * Builds the form page for one agreement-company record. The constructor applies the colour,
 * border and font template and then the localized control step. initFacets binds four widgets to
 * the Form data set: the agreement code through a historized lookup on UN_AGR_TAB, the company
 * code, and the validity start and end dates. initRules attaches a company finder to CMP_COD and
 * registers a cell verifier that enables or disables the key widgets depending on whether the
 * verified row already had an agreement code.
 */
package un.asyref.UNAGRCMP.client;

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
import un.asyref.UNAGRCMP.C_UNAGRCMP;
import un.asyref.UNAGRCMP.D_UNAGRCMP;
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.ext.client.VP_HTE_Ext;

//VP de tipo Agreement Company
public class VP_Agrcmp extends VP_HTE_Ext implements C_UNAGRCMP {

	/**
	 * These widgets are page fields shared by every row, so the lock verifier in initRules toggles
	 * the same instances whichever row it checks.
	 */
	private transient KComboBox Fld_AgrCode = new KComboBox();
	private transient KTextField Fld_CmpCode = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Agrcmp() {
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Initialize the template to paint the page;
	 * <b>This method is automatically called at page creation time</b>
	 */
	public void initVisualPage() {

		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		setDefaultKTitleStripeFont(new java.awt.Font("Arial",1,12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		// Focused fields get dark text on a pale blue background.
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255), true);
		
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255), false);

		// Error and warning states each get their own border entry and background (pink and
		// yellow), so validation results are visible on the field itself.
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255), false);

		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255), false);

		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

		// Focused error and focused warning fields share the same border entry and the same lilac
		// background.
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255), true);

		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255), true);

		setDefaultJLabelFont(new java.awt.Font("Arial",1,12));
		setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}

	/**
	 * Initialize the visual controls;
	 * <b>This method is automatically called at page creation time</b>
	 */
	public void initVisualControls() {

		// Labels sit on the row at y=39 and their widgets on the row at y=62, each widget placed
		// under its label at almost the same x position.
		addTitleStripe(0,4,209,24,lng("Agreements Company"));
		add(16,39,95, 20,lng("Agreement Code"));
		add(128,39,90,20,lng("Company Code"));
		add(247,39,90,20,lng("Starting date"));
		add(363,39,90,20,lng("Ending date"));
		add(16 ,62,84 , 20,Fld_AgrCode,lng("Agreement Code"));
		add(124,62,100,20,Fld_CmpCode, lng("Company Code"));
		add(240,62,100,20,Fdt_StartingDate,lng("Starting date"));
		add(359,62,100,20,Fdt_EndingDate,lng("Ending date"));
	}

	/**
	 * Create and inject logic;
	 */
	public void initFacets() {
		super.initFacets();

		D_UNAGRCMP doc = (D_UNAGRCMP)getDocument();
		DataSet ds = doc.ds("Form");
		// The agreement combo is filled from the lookup table UN_AGR_TAB; the last argument lists
		// the columns shown, AGR_COD and AGR_DSC.
		addFacetHistorize(Fld_AgrCode,ds.de("AGR_COD"),doc.ht("UN_AGR_TAB",0),"AGR_COD [UN17] * 70; AGR_DSC 500;");
		addFacetText(Fld_CmpCode,ds.de("CMP_COD"), "CmpCod");
		addFacetDate(Fdt_StartingDate,ds.de("VALID_FROM"),"Date");
		// Only the end date uses the human-date facet; the start date uses the plain date facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,ds.de("VALID_TO"),"Date");
	}

	/**
	 * Adds the company finder and the rule that locks the key fields
	 * of rows that already have an agreement code;
	*/
	public void initRules() {

		D_UNAGRCMP doc = (D_UNAGRCMP)getDocument();
		// Here the Form set is reached through the normal data set, while initFacets asks the
		// document for Form directly.
		DataSet ds = doc.ds("normal").ds("Form");

		ds.de("CMP_COD").setAttachedFinder("Company","code","Company");
		// The finder gets an extra initialization rule that is given the WDE element of the normal
		// data set.
		ds.de("CMP_COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(doc.ds("normal").de("WDE")));

		//Lock fields when the row already has an agreement code ___________________________________
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Reads the row's original agreement code: null or empty, as for a freshly added row,
			// enables the company, start-date and agreement widgets; any other value, such as a
			// row loaded with code A1, disables them.
			public void verify(Object cellValue, RestrictedDataPage page,int row, int col) {
			TableRow currentRow = (TableRow)page.get(row);
			D_UNAGRCMP doc = (D_UNAGRCMP)VP_Agrcmp.this.getDocument();

			int colNum1 = doc.getColumnIndex("AGR_COD"); // get col ind Agr code
			
			if(currentRow.getOriginal(colNum1)==null || "".equals(currentRow.getOriginal(colNum1))){
				Fld_CmpCode.setEnabled(true);
				Fld_CmpCode.setEditable(true);
				Fdt_StartingDate.setEnabled(true);
				Fdt_StartingDate.setEditable(true);
				Fld_AgrCode.setEnabled(true);
				Fld_AgrCode.setEditable(true);
			}
			else{
				Fld_CmpCode.setEnabled(false);
				Fld_CmpCode.setEditable(false);
				Fdt_StartingDate.setEnabled(false);
				Fld_AgrCode.setEnabled(false);
				Fld_AgrCode.setEditable(false);
			}
			}
		};
		// The same verifier is registered on both key columns and on the index equal to the column
		// count, so checking any of those cells re-runs the lock decision.
		int colNum1 = doc.getColumnIndex("CMP_COD"); // get col ind Cmp cod
		int colNum2 = doc.getColumnIndex("AGR_COD"); // get col ind Agr Cod
		int colLnp  = doc.getColumnCount(); // get col count

		doc.addCellVerifierAtColumn(colNum1,chkLockFieldRule);
		doc.addCellVerifierAtColumn(colNum2,chkLockFieldRule);
		doc.addCellVerifierAtColumn(colLnp,chkLockFieldRule);
		//_______________________________________________________________________________

	}


	//===============================================================================
		private static String lng(String str) {
		return IntlObj.createMessage("un.asyref",str);
	}

	transient Border border = null;

}
