/*
 * Builds the form page for one sub-heading row: it styles the page, lays out labels and inputs,
 * binds them to data elements, and installs cell verifiers that keep the codes consistent. The
 * sub-heading code, the heading combo and the document-level TEMP element form a split-and-rebuild
 * loop. A code of at least five characters gives its first four to the heading element and its
 * fifth to TEMP. When heading and TEMP are both non-empty, the sub-heading code is rewritten as
 * their concatenation. initFacets and initRules cast getDocument() to D_UNHS5TAB.
 */
package un.asyref.UNHS5TAB.client;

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
import un.asyref.UNHS5TAB.C_UNHS5TAB;
import un.asyref.UNHS5TAB.D_UNHS5TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Hs5 extends VP_HTE_Ext implements C_UNHS5TAB
{
	private transient KTextField				Fld_Hs5Code = new KTextField();
	private transient KTextAreaScroll			Fld_Hs5Dsc = new KTextAreaScroll();
	private transient KComboBox					Fld_Hs4Cod = new KComboBox				();
	private transient KPopupBox 				Fdt_StartingDate  = new KPopupBox();
	private transient	KPopupBox 					Fdt_EndingDate  = new KPopupBox();	
	/**
	 * Edits the one-character suffix held in the document's TEMP element between a split and a
	 * rebuild.
	 */
	private 	transient	KTextField				Fld_Temp = new KTextField();
	
	//Constructor
	public VP_Hs5()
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
		// Labels at y 39 sit above their inputs at y 62, shifted a few pixels, e.g. the Starting
		// date label at x 291 over the date field at x 287.
		addTitleStripe	 				   	    (0,4,209,24,	lng("Sub-Headings"));
		add		(	 16,	39,		55,	       20,	lng("Code"));
		add		(	291,	39,		90,	       20,	lng("Starting date"));
		add		(	415,	39,	   90,	     20,	lng("Ending date"));
		add		(	16,	98,	   180,	     20,	lng("Sub-heading description"));
		add		(	128,	39,	   90,	     20,	lng("Heading code"));
		add		(	 16,	62,	   84,	     20,	 Fld_Hs5Code,  lng("Sub-heading code"));
		add 	(	124,	62,		 40,	20,	 Fld_Hs4Cod,   lng("Heading code"));
		add	    (	287,	62,	   100,	 20,	 Fdt_StartingDate  ,lng("Starting date"));
		add 	(	408,	62,		 100,	20,Fdt_EndingDate  ,lng("Ending date"));
		add 	(	 16,	125,  491,	  50,	 Fld_Hs5Dsc,	lng("Sub-heading description"));
		// The TEMP field at x 168 follows the heading combo, which spans x 124 to 164, so the
		// code's two parts appear side by side.
		add		(	168,	62,	   40,	     20,	Fld_Temp,		lng("Temp"));
	}

	//Define facets for visual controls
	public void initFacets()
	{
		super.initFacets();
		D_UNHS5TAB	doc				=  (D_UNHS5TAB)getDocument();
		DataSet		formData		=  doc.ds("Form");

		addFacetText		(Fld_Hs5Code,formData.de("HS5_COD"),		"UN5");
		// The heading combo lists rows of the UN_HS4_TAB table fetched through doc.ht; the last
		// string names its HS4_COD and HS4_DSC columns with format details.
		addFacetHistorize	(Fld_Hs4Cod,  formData.de("HS4_COD"),		doc.ht("UN_HS4_TAB",0),	"HS4_COD [UN4] * 50;HS4_DSC 600");
		addFacetDate		(Fdt_StartingDate,  formData.de("VALID_FROM"),		"Date");
		addFacetDateWithHumanDate(Fdt_EndingDate,   formData.de("VALID_TO"),		"Date");
		addFacetMemo		(Fld_Hs5Dsc,   formData.de("HS5_DSC"),		"X90*2*44");
		// TEMP is bound to a document element rather than to Form, so the verifiers reach it with
		// doc.de.
		addFacetText		(Fld_Temp,		doc.de("TEMP"), "N1");
	
	}

	//Called to init rules
	public void initRules()
	{
			//traitement dynamique du champ code, lock ou deblocage selon le type d'action
		CellVerifierRule chkLockFieldRule	=	new CellVerifierRule()	
		{
			// Runs on sub-heading code edits: it sets the lock state of the code and start date
			// widgets, then splits and rebuilds the code.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow				r	=	page.get(row);
				D_UNHS5TAB				doc	=	(D_UNHS5TAB)getDocument();
			
				// A non-null, non-empty original HS5_COD disables the code and start date;
				// otherwise both are enabled again.
				if( (r.getOriginal(doc.getColumnIndex("HS5_COD")) != null) && !"".equals(r.getOriginal(doc.getColumnIndex("HS5_COD"))) )
				{
					Fld_Hs5Code.setEnabled(false);
					Fld_Hs5Code.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
					
				}
				else
				{
					Fld_Hs5Code.setEnabled(true);
					Fld_Hs5Code.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
								
				
				//Split the sub-heading code into heading code and suffix
				if( (r.get(	doc.getColumnIndex("HS5_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS5_COD")) ) && ((String)r.get( doc.getColumnIndex("HS5_COD"))).length() >= 5 )
				{	
					// The length guard keeps substring(4,5) in range; e.g. 84713 puts 3 in TEMP
					// and 8471 in the heading element, and a six-character code drops its sixth
					// character.
					doc.de("TEMP").tryToSetContent     (((String)r.get( doc.getColumnIndex("HS5_COD"))).substring(4,5));
					doc.ds("Form").de("HS4_COD").tryToSetContent     (((String)r.get( doc.getColumnIndex("HS5_COD"))).substring(0,4));
				}
				//Rebuild the sub-heading code from the heading code and the suffix
				if( (r.get(	doc.getColumnIndex("HS4_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS4_COD")) ) && doc.de("TEMP").getContent()!=null && !"".equals(doc.de("TEMP").getContent()))
				{
						// The heading comes from the row and TEMP from the document, so row
						// heading 8471 with TEMP 3 writes 84713 into the Form code.
						doc.ds("Form").de("HS5_COD").tryToSetContent((String)r.get( doc.getColumnIndex("HS4_COD"))+(String)doc.de("TEMP").getContent()); 
				}
			}
		};
		
		
		//Rebuild the sub-heading code when the heading code changes
		CellVerifierRule GetChapterCode = new CellVerifierRule()	
		{
			// Only the rebuild half, for edits of the heading column: with TEMP 3, a heading of
			// 8472 turns the code into 84723, and an empty heading or TEMP leaves it unchanged.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow				r	=	page.get(row);
				D_UNHS5TAB				doc	=	(D_UNHS5TAB)getDocument();
			
								
				if( (r.get(	doc.getColumnIndex("HS4_COD"))!= null) && !"".equals(r.get(doc.getColumnIndex( "HS4_COD")) ) && (doc.de("TEMP").getContent())!=null && !"".equals((doc.de("TEMP").getContent())) )
				{ 
						doc.ds("Form").de("HS5_COD").tryToSetContent((String)r.get( doc.getColumnIndex("HS4_COD"))+ (String)doc.de("TEMP").getContent()); 
				}
			}
		};
		
		
		D_UNHS5TAB	doc =  (D_UNHS5TAB)getDocument();
		// The lock-and-split rule goes on the sub-heading code column and the rebuild-only rule on
		// the heading column, matching which value each treats as its input.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HS5_COD"),		chkLockFieldRule);	
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HS4_COD"),		GetChapterCode);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),		chkLockFieldRule);
	}

	//to translate text in current container
	private static String lng(String property) 	{ return IntlObj.createMessage("un.asyref", property); }

	transient Border border = null;
}
