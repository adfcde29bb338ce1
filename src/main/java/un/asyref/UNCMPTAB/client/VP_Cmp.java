/*
 * Builds the detail form page for the companies reference table. The constructor applies colors,
 * fonts and borders, then attaches translated text to the controls. initVisualControls places
 * labels and inputs at fixed pixel positions. initFacets binds each input to a column of the
 * document's Form data set. initRules adds a cell check that locks the code and starting date once
 * the row has a stored code.
 */
package un.asyref.UNCMPTAB.client;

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
import un.asyref.UNCMPTAB.C_UNCMPTAB;
import un.asyref.UNCMPTAB.D_UNCMPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cmp extends VP_HTE_Ext implements C_UNCMPTAB
{

	/**
	 * Each control below is bound to a Form column in initFacets; transient keeps it out of
	 * default serialization.
	 */
	private transient KTextField Fld_CmpCode = new KTextField();
	private transient KTextField Fld_CmpName = new KTextField();
	private transient KTextField Fld_CmpAddress1 = new KTextField();
	private transient KTextField Fld_CmpAddress2 = new KTextField();
	private transient KTextField Fld_CmpAddress3 = new KTextField();
	private transient KTextField Fld_CmpAddress4 = new KTextField();
	private transient KTextField Fld_CmpTel = new KTextField();
	private transient KTextField Fld_CmpFax = new KTextField();
	private transient KTextField Fld_CmpTelex = new KTextField();
	private transient KComboBox Fld_CmpActive = new KComboBox(); 
	/**
	 * Date pickers for VALID_FROM and VALID_TO; the starting date is locked together with the code
	 * by the rule in initRules.
	 */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	
	public VP_Cmp() {
		super();
		// Coloring the fields and other visual elements.
		initVisualPage();
		// Finished coloring fields and other visual elements.

		// Attach an I18NObj to each visual control.
		initVisualControlsI18n();
	}

	public void initVisualPage()
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

		// Configuring color data for the fields.
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,01,01,255), true);
		// Font style 1 is Font.BOLD, so title stripes use bold 12-point Arial.
		setDefaultKTitleStripeFont(new Font("Arial",1,12));
		setDefaultKTitleStripeBorder( (Border) AWVisualTemplate.borders.get(1) );
		setDefaultPageBorder(underlineFieldBorder);

		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true);
		// Plain fields use template border 1, error and warning states use borders 2 and 3, and
		// every focused state uses border 4.
		setDefaultJTextFieldBorder( (Border) AWVisualTemplate.borders.get(1) );
		setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235,233,237,255), false);
		setDefaultErrorJTextFieldBorder( (Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255,159,159,255), false);
		setDefaultWarningJTextFieldBorder( (Border) AWVisualTemplate.borders.get(3) );
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255,255,153,255), false);
		setDefaultFocusedJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4) );
		setDefaultFocusedErrorJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4) );
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
		setDefaultFocusedWarningJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4) );
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);


		setDefaultJLabelFont(new Font("Arial",1,12));
		setDefaultJLabelColor(new Color(0,91,57),Color.black,false);

		setDefaultJLabelBorder( (Border) AWVisualTemplate.borders.get(0));
	}

	/**
	 * Arguments are x, y, width and height in pixels. Each input sits about 23 to 31 pixels below
	 * its label; for example, the code label is at y 39 and its field at y 62.
	 */
	public void initVisualControls()
	{
		
	
		addTitleStripe(  0 , 4 , 209 , 24 , lng("Companies"));
		add( 16 , 39 , 55 , 20 , lng("Code"));
		add( 247 , 39 , 90 , 20 , lng("Starting date"));
		add( 363 , 39 , 90 , 20 , lng("Ending date"));
		add( 16 , 98 , 90 , 20 , lng("Name") );
		add( 16 , 161 , 90 , 20 , lng("Address Line 1"));
		add( 424 , 161 , 90 , 20 , lng("Address Line 2"));
		add( 16 , 223 , 90 , 20 , lng("Address Line 3"));
		add( 424 , 223 , 90 , 20 , lng("Address Line 4"));
		add( 16 , 283 , 50 , 20 , lng("Tel") );
		add( 318 , 283 , 50 , 20 , lng("Fax"));
		add( 16 , 343 ,  70 , 20 , lng("Telex") );
		add( 318 , 343 ,  70 , 20 , lng("Active") );

		add( 16 , 62 , 84 , 20 ,Fld_CmpCode , lng("Company, code") );
		add( 240 , 62 , 100, 20 ,Fdt_StartingDate , lng("Starting date") );
		add( 359 , 62 , 100 , 20 ,Fdt_EndingDate , lng("Ending date") ); 
		add( 16 , 125 , 350 , 20,Fld_CmpName , lng("Company, name") );
		add( 16 , 186 , 350, 20,Fld_CmpAddress1 , lng("Company, Address Line 1"));
		add( 424 , 186 , 350 , 20,Fld_CmpAddress2, lng("Company, Address Line 2" ));
		add( 16 , 246 , 350 , 20,Fld_CmpAddress3, lng("Company, Address Line 3"));
		add( 424 , 246, 350 , 20,Fld_CmpAddress4, lng("Company, Address Line 4"));
		add( 16 , 310 , 167 , 20,Fld_CmpTel , lng("Company, Phone"));
		add( 318 , 310 , 167 , 20,Fld_CmpFax , lng("Company, Fax"));
		add( 318 , 374 , 50 , 20,Fld_CmpActive , lng("Active"));
		add( 16 , 374 , 167 , 20,Fld_CmpTelex , lng("Company, Telex"));
		
	}

	public void initFacets()
	{
		// Parent facets are set up first. The fields below then bind to Form columns by name, with
		// formats such as X35 or N15.
		super.initFacets();

		D_UNCMPTAB doc = (D_UNCMPTAB)getDocument();

		DataSet formData = doc.ds("Form");

		addFacetText(Fld_CmpCode  ,formData.de("CMP_COD") , "CmpCod");
		addFacetDate(Fdt_StartingDate ,formData.de("VALID_FROM"), "Date");
		// Only the ending date uses the human-date variant of the date facet; the starting date
		// uses the plain one.
		addFacetDateWithHumanDate(Fdt_EndingDate , formData.de("VALID_TO" ), "Date");
		addFacetText(Fld_CmpName , formData.de("CMP_NAM" ) , "X35");
		addFacetText(Fld_CmpAddress1 , formData.de("CMP_ADR" ) , "X35");
		addFacetText(Fld_CmpAddress2 , formData.de("CMP_AD2" ) , "X35");
		addFacetText(Fld_CmpAddress3 , formData.de("CMP_AD3" ) , "X35");
		addFacetText(Fld_CmpAddress4 , formData.de("CMP_AD4" ) , "X35");
		addFacetText(Fld_CmpTel , formData.de("CMP_TEL" ) , "N15");
		addFacetText(Fld_CmpFax , formData.de("CMP_FAX" ) , "N15");
		// Stored values map to shown items by position: null to blank, 0 to No, 1 to Yes. Unlike
		// the table column, these item texts are not passed through lng.
		VisualFacetJComboBox cbx = new VisualFacetJComboBox(
				formData.de("CMP_STA"),
				Fld_CmpActive,
				new Object[]  { null, 0, 1 },
			    new String[]  { " ", "No", "Yes"});
		addVisualFacet(cbx );	
		
		addFacetText(Fld_CmpTelex , formData.de("CMP_TLX" ) , "N15");
	
	}

	public void initRules()
	{
		CellVerifierRule chkLockFieldRule;
		
		// Runs on a cell check. It reads the checked row's original stored code to tell a saved
		// row from one not yet created.
		chkLockFieldRule = new CellVerifierRule(){

			public void verify(Object value, RestrictedDataPage page, int row,
					int column) {
				
				TableRow r = page.get(row);
				
				// Definitions
				D_UNCMPTAB doc = (D_UNCMPTAB) VP_Cmp.this.getDocument();
				Date dte = new Date(System.currentTimeMillis());
				// is the row created, yes if CmpCod!=null in bd
				if ( !(r.getOriginal(doc.getColumnIndex("CMP_COD")) == null 
					   || "".equals(r.getOriginal(doc.getColumnIndex("CMP_COD")))))
				{			
					// Saved row: the code and starting date keep their stored values because the
					// user cannot change them here.
					Fld_CmpCode.setEnabled(false);
					Fld_CmpCode.setEditable(false);				
					Fdt_StartingDate.setEnabled(false);			
				}
				else{//the row is not created yet: code and starting date stay editable
					Fld_CmpCode.setEnabled(true);
					Fld_CmpCode.setEditable(true);				
					Fdt_StartingDate.setEnabled(true);
					// Only the unlock path sets the starting date editable as well as enabled.
					Fdt_StartingDate.setEditable(true);		
				}
			
			}
		}; 

	
	
		
	D_UNCMPTAB doc = (D_UNCMPTAB) getDocument();
	// The same rule goes on the CMP_COD column and on the index equal to the column count, which
	// is one past the last regular column index.
	doc.addCellVerifierAtColumn(doc.getColumnIndex("CMP_COD"), chkLockFieldRule);
	doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

		
		
		
	}
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;

}
