/*
 * Form page for editing one general procedure row. The constructor applies the page styling and
 * then the translated labels and fields. initFacets binds the code, description and the two
 * validity dates to the CP1_COD, CP1_DSC, VALID_FROM and VALID_TO elements of the Form data set.
 * initRules installs a cell verifier that unlocks the code and starting date only for rows whose
 * original code is missing or empty, and locks them otherwise.
 */
package un.asyref.UNCP1TAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCP1TAB.C_UNCP1TAB;
import un.asyref.UNCP1TAB.D_UNCP1TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cp1	extends	VP_HTE_Ext
	implements C_UNCP1TAB
{
	// Pagina, componenti ...
	private	transient KTextField Fld_GenCode = new KTextField();
	private	transient KTextField Fld_GenDsc = new KTextField();
	
	/**
	 * Validity date pickers. Only the starting date is switched by the lock rule, and the ending
	 * date stays as configured.
	 */
	private	transient	KPopupBox Fdt_StartingDate = new KPopupBox();
	private	transient	KPopupBox Fdt_EndingDate = new KPopupBox();

	
	public	VP_Cp1()
	{
		initVisualPage ();
		initVisualControlsI18n();
	}
	
	public	void initVisualPage()
	{
		// The 400 pixel width matches the title stripe added in initVisualControls, which spans
		// the whole page.
		setSize(400, 300);		
		setBackgroundImage( IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new	Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
		setDefaultKTitleStripeBorder(	(Border)AWVisualTemplate.borders.get(1));
		
		setDefaultPageBorder (underlineFieldBorder);
				
		/* -------------------------------------------------------------  
		per ogni tipo di verifica puntuale 
    	posso SET: una Border(), una Color(BackGround,Foreground),
			una Font(), una HorizontalAlignment(), una Focused etc.
		-------------------------------------------------------------*/
		setDefaultFocusedJTextFieldColor	(new Color(0,0,51,255),new Color(222, 222, 253, 255), true);			
			// Borders come by index from AWVisualTemplate.borders: 1 for normal fields, 2 for
			// error, 3 for warning, 4 for all focused states and 0 for labels.
			setDefaultJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255), false);			
			setDefaultErrorJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51,255), new Color(255, 159, 159,255), false);
			setDefaultWarningJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51,255), new Color(255, 255, 153,255), false);
			setDefaultFocusedJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
			setDefaultFocusedErrorJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
		// Focused error and focused warning fields get the same pink background and the same
		// border.
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51,255), new Color(247, 210, 247,255), true);
			setDefaultFocusedWarningJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51,255), new Color(247, 210, 247,255), true);

		setDefaultJLabelFont(new Font("Arial", 1, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder(	(Border)AWVisualTemplate.borders.get(0));		
	}

	public	void	initVisualControls()
	{	
		// Coordinates are x, y, width and height in pixels. Labels are placed at y 32 and y 92,
		// with their fields at y 64 and y 112 below them.
		addTitleStripe(0, 4, 400, 24, 	lng("General Procedures"));
		// DEFINIZIONE COMPONENTI GRAFICHE (GRIGIE) PER LA DESCRIZIONE DEI CAMPI 
		add(16,32,84,24, 		lng("Code"));
		add(158,32,84,24, 		lng("Starting date"));
		add(268,32,84,24, 		lng("Ending date"));
		add(16,92,84,24, 		lng("Description"));
		
		// DEFINIZIONE COMPONENTI LOGICHE DEL VP (righe gialle)
		add(28,64,30,20,	Fld_GenCode, 	lng("General Procedure, code"));	 	
		add(170,64,100,20,      Fdt_StartingDate , lng("Starting date"));
		add(280,64,100,20,      Fdt_EndingDate , lng("Ending date"));
		add(28,112,350,20, 	Fld_GenDsc, 	lng("General Procedure, description"));
	}
	
	
	/*
	 * associa un DataElement e un formato ai campi visuali
 	 */
	public	void	initFacets()
	{
		super.initFacets();
		Document doc = getDocument();
		DataSet formData = doc.ds("Form");
		// The formats UN1 and X35 repeat those that VD_UNCP1TAB gives the same columns.
		addFacetText(Fld_GenCode,formData.de("CP1_COD"),"UN1");       // addFacet** = COLLEGA il display al modello...
		addFacetText(Fld_GenDsc,formData.de("CP1_DSC"),"X35");
		addFacetDate(Fdt_StartingDate ,formData.de("VALID_FROM"),"Date");
		// The ending date is bound with the human-date facet, and the starting date with the plain
		// date facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
	}	
	
	
	/*
	 * blocca codice e data iniziale sulle righe gia' salvate
 	 */
	public	void	initRules()
	{
		// The verifier does not use the value or the column it receives. It reads the row's
		// original CP1_COD and sets the enabled and editable state of the shared form controls to
		// match.
		CellVerifierRule chkLockFieldRule = 
			new CellVerifierRule() {				
				public void verify(Object value,RestrictedDataPage dp,int row,int column)
				{
					TableRow r = dp.get(row);					
					D_UNCP1TAB doc = (D_UNCP1TAB)getDocument();
					// A row with no original code, null or the empty string, is treated as new, so
					// the code and starting date become editable.
					if(r.getOriginal(doc.getColumnIndex("CP1_COD")) == null ||
								"".equals(r.getOriginal(doc.getColumnIndex("CP1_COD")))){
						Fld_GenCode.setEnabled(true);
						Fld_GenCode.setEditable(true);
						Fdt_StartingDate.setEnabled(true);
						Fdt_StartingDate.setEditable(true);
					}										
					else  { 
						// For rows that already have a code, the code field is disabled and made
						// read-only, and the starting date is only disabled.
						Fld_GenCode.setEnabled(false);
						Fld_GenCode.setEditable(false);						
						Fdt_StartingDate.setEnabled(false);
					}
	        	}
		};//end chkLockFieldRule definition
		
		//INIZIO ESECUIZIONE DI UN "VISTAMENTO" SU PIU' COLONNE
		D_UNCP1TAB doc=(D_UNCP1TAB)getDocument();
		// One rule instance is attached both at the CP1_COD index and at the position
		// getColumnCount() returns.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CP1_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
	
	/**
	  Returns	a internationalized message
	  for this property
	  @param	property	name of the property to be	translated
	  @return	translated message
	 */
	private static String lng(String property)
	{
		// Looks up the English label text as a key in the un.asyref bundle, e.g. "Code".
		return IntlObj.createMessage("un.asyref",	property);
	}
	transient Border border = null;
}
