/*
 * Builds the form page for one heading row: it styles the page, lays out labels and inputs, binds
 * each input to a data element, and installs cell verifiers that keep the codes consistent. The
 * heading code, the chapter combo and a document-level TEMP element form a split-and-rebuild loop.
 * A heading code of at least four characters gives its first two to the chapter element and the
 * next two to TEMP. Whenever chapter and TEMP are both non-empty, the heading code is rewritten as
 * their concatenation. initFacets and initRules cast getDocument() to D_UNHS4TAB.
 */
package un.asyref.UNHS4TAB.client;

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
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHS4TAB.C_UNHS4TAB;
import un.asyref.UNHS4TAB.D_UNHS4TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Hs4 extends VP_HTE_Ext implements C_UNHS4TAB
{
	private 	transient KTextField			Fld_HeaCode = new KTextField();	
	private 	transient KTextAreaScroll     Fld_HeaDsc = new KTextAreaScroll ();
	private transient KComboBox			Fld_ChapCod = new 			KComboBox			();
	private transient KComboBox			Fld_SubChap = new 			KComboBox			();

	/**
	 * Edits the two-character suffix kept in the document's TEMP element between a split of the
	 * heading code and its rebuild.
	 */
	private 	transient KTextField			Fld_Temp = new KTextField();

	private transient KPopupBox			Fdt_StartingDate  = new KPopupBox();
	private transient KPopupBox 		Fdt_EndingDate  = new KPopupBox();
	
	public VP_Hs4()
	{
		initVisualPage();
		initVisualControlsI18n();
	}

	//Called to init visual page
	public void initVisualPage()
	{
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1), true);	
		setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD,12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(  underlineFieldBorder);

		setDefaultFocusedJTextFieldColor	(new Color(0,0,51), new Color(222,222,253), true);	
		setDefaultJTextFieldBorder			((Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor			(new Color(0,0,51), new Color(235,233,237), false);
		setDefaultErrorJTextFieldBorder		((Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor		(new Color(0,0,51), new Color(255,159,159), false);
		setDefaultWarningJTextFieldBorder	((Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor	(new Color(0,0,51), new Color(255,255,153), false);
		setDefaultFocusedJTextFieldBorder	((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51), new Color(247,210,247), true);	
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51), new Color(247,210,247), true);	

		setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
		setDefaultJLabelColor(new Color(0,91,57), Color.black, false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}

	//Called to init visual controls
	public void initVisualControls()
	{
		// Each label at y 39 sits above its input at y 62 in about the same x column, e.g. Code at
		// x 16 over the heading code field at x 16; the description pair uses y 98 and 125
		// instead.
		addTitleStripe		                    (0,4,209,24,	lng("Headings"));
		add	(	 16,	39,	 55,	20,	lng("Code"));
		add	(	 415,	39,	 90,	20,	lng("Starting date"));	
		add	(	 531,	39,	 90,	20,	lng("Ending date"));	
		add	(	 16,	98,	 120,	20,	lng("Heading Description"));
		add	(	 128,	39,	 90,	20,	lng("Chapter Code"));
		add	(	 291,	39,	 90,	20,	lng("Sub Chapters"));
		add	(	 16,	62,	 84,	20,	Fld_HeaCode,  lng("Heading, code"));
		add (	 124,	62,	 40,	20,	Fld_ChapCod,  lng("Chapter Code"));		
		add (	 287,	62,	 60,	20,	Fld_SubChap,	lng("Sub Chapters"));
		add	(	 408,	62,	 100,	20,	Fdt_StartingDate,  lng("Starting date"));
		add	(	 527,	62,	 100,	20,	Fdt_EndingDate,  lng("Ending date"));
		add	(	 16,	125,	 491,	50,	Fld_HeaDsc,	lng("Heading Description"));
		// The TEMP field at x 168 follows the chapter combo, which spans x 124 to 164, so chapter
		// and suffix appear side by side.
		add	(	 168,	62,	 40,	20,	Fld_Temp,		lng("Temp"));

	}

	public void initFacets()
	{
		super.initFacets();
		D_UNHS4TAB	doc				=  (D_UNHS4TAB)getDocument();
		DataSet		formData		=  doc.ds("Form");

		addFacetText		(Fld_HeaCode,	formData.de("HS4_COD"), 		"UN4");
		// The chapter combo lists rows of the UN_HS2_TAB table fetched through doc.ht; the last
		// string names its HS2_COD and HS2_DSC columns with format details.
		addFacetHistorize	(Fld_ChapCod,	formData.de("HS2_COD"),		doc.ht("UN_HS2_TAB",0),"HS2_COD [UN2] * 30;HS2_DSC 800");
		addFacetHistorize	(Fld_SubChap,	formData.de("HS3_COD"),		doc.ht("UN_HS3_TAB",0),"HS3_COD [UN2] * 50;HS3_DSC 500");
		addFacetDate		(Fdt_StartingDate,formData.de("VALID_FROM"),	"Date");
		addFacetDateWithHumanDate			(Fdt_EndingDate,  formData.de("VALID_TO"),		"Date");
		addFacetMemo		(Fld_HeaDsc,	formData.de("HS4_DSC"),		"X90*2*44");
		// TEMP is bound to a document element rather than to the Form data set, which is why the
		// verifiers reach it through doc.de.
		addFacetText		(Fld_Temp,		doc.de("TEMP"), 				"N2");	

		
	}

	//Called to init rules
	public void initRules()
	{
		//traitement dynamique du champ code, lock ou deblocage selon le type d'action
		CellVerifierRule chkLockFieldRule	=	new CellVerifierRule()	
		{
			// Runs on edits of the heading code column: it first sets the lock state of the code
			// and start date widgets, then splits the code and rebuilds it.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow				r	=	page.get(row);
				D_UNHS4TAB				doc	=	(D_UNHS4TAB)getDocument();
			
				
				// A non-null, non-empty original HS4_COD disables the code field and start date;
				// an original that is null or "" enables them again.
				if( (r.getOriginal(doc.getColumnIndex("HS4_COD")) != null) && !"".equals(r.getOriginal(doc.getColumnIndex("HS4_COD"))) )
				{
					Fld_HeaCode.setEnabled(false);
					Fld_HeaCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
					
				}
				else
				{
					Fld_HeaCode.setEnabled(true);
					Fld_HeaCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
								
				
				//Split the heading code into chapter code and suffix
				if( (r.get(	doc.getColumnIndex("HS4_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS4_COD")) ) && ((String)r.get( doc.getColumnIndex("HS4_COD"))).length() >= 4 )
				{	
					// The length guard keeps substring(2,4) in range; e.g. 8471 puts 71 in TEMP
					// and 84 in the chapter element, while a five-character code such as 84712
					// still yields only 84 and 71.
					doc.de("TEMP").tryToSetContent     (((String)r.get( doc.getColumnIndex("HS4_COD"))).substring(2,4));
					doc.ds("Form").de("HS2_COD").tryToSetContent     (((String)r.get( doc.getColumnIndex("HS4_COD"))).substring(0,2));
				}
				//Rebuild the heading code from the chapter code and the suffix
				if( (r.get(	doc.getColumnIndex("HS2_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS2_COD")) ) && doc.de("TEMP").getContent()!=null && !"".equals(doc.de("TEMP").getContent()))
				{
						// The chapter comes from the row but TEMP from the document, so row
						// chapter 84 with TEMP 71 writes 8471 into the Form heading code.
						doc.ds("Form").de("HS4_COD").tryToSetContent((String)r.get( doc.getColumnIndex("HS2_COD"))+(String)doc.de("TEMP").getContent()); 
				}
			}
		};
		
		
		//Rebuild the heading code when the chapter code changes
		CellVerifierRule GetChapterCode = new CellVerifierRule()	
		{
			// Repeats only the rebuild half of the rule above, for edits of the chapter column:
			// with TEMP 71, a chapter of 85 rewrites the heading code to 8571, and an empty
			// chapter or TEMP leaves it unchanged.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow				r	=	page.get(row);
				D_UNHS4TAB				doc	=	(D_UNHS4TAB)getDocument();
			
								
				if( (r.get(	doc.getColumnIndex("HS2_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS2_COD")) ) && (doc.de("TEMP").getContent())!=null && !"".equals((doc.de("TEMP").getContent())) )
				{ 
					doc.ds("Form").de("HS4_COD").tryToSetContent((String)r.get( doc.getColumnIndex("HS2_COD"))+(String)doc.de("TEMP").getContent()); 
				}
			}
		};
		
		
		D_UNHS4TAB	doc =  (D_UNHS4TAB)getDocument();
		// The lock-and-split rule goes on the heading code column and the rebuild-only rule on the
		// chapter column, matching which value each treats as its input.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HS4_COD"),		chkLockFieldRule);	
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HS2_COD"),		GetChapterCode);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),		chkLockFieldRule);	
	}

	//to translate text in current container
	private static String lng(String property) 	{ return IntlObj.createMessage("un.asyref", property); }

	transient Border border = null;
}
