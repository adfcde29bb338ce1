/*
 * Form page for editing one row of the additional tariff column table. The constructor applies the
 * page styling and then builds the translated labels and fields. initFacets binds the four
 * controls to the COL_NUM, VALID_FROM, VALID_TO and COL_DSC elements of the Form data set.
 * initRules installs a cell verifier. For each verified row, it opens the column number and the
 * starting date when that row has no original column number, and locks them when it does.
 */
package un.asyref.UNCOLTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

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
import un.asyref.UNCOLTAB.C_UNCOLTAB;
import un.asyref.UNCOLTAB.D_UNCOLTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Col	extends	VP_HTE_Ext
	implements C_UNCOLTAB
{
	// Pagina, componenti ...
	private	transient KTextField Fld_AddColNum = new KTextField();
	private	transient KTextField Fld_AddColDsc = new KTextField();
	
	/**
	 * Validity date pickers. The lock rule switches the starting date together with the column
	 * number, and it never touches the ending date.
	 */
	private	transient	KPopupBox Fdt_StartingDate = new KPopupBox();
	private	transient	KPopupBox Fdt_EndingDate = new KPopupBox();

	
	public	VP_Col()
	{
		initVisualPage ();
		initVisualControlsI18n();
	}
	
	public	void initVisualPage()
	{
		// The 400 pixel width matches the coordinates in initVisualControls, where the title
		// stripe spans the full width.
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
			// Borders are picked by position from AWVisualTemplate.borders: 1 for normal fields, 2
			// for error, 3 for warning, 4 for every focused state and 0 for labels.
			setDefaultJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255), false);			
			setDefaultErrorJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51,255), new Color(255, 159, 159,255), false);
			setDefaultWarningJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51,255), new Color(255, 255, 153,255), false);
			setDefaultFocusedJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
			setDefaultFocusedErrorJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
		// The focused error state and the focused warning state share the same pink background, so
		// only their borders would tell them apart, and those are also the same.
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51,255), new Color(247, 210, 247,255), true);
			setDefaultFocusedWarningJTextFieldBorder(	(Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51,255), new Color(247, 210, 247,255), true);

		setDefaultJLabelFont(new Font("Arial", 1, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder(	(Border)AWVisualTemplate.borders.get(0));		
	}

	public	void	initVisualControls()
	{	
		// Arguments are x, y, width and height in pixels. Labels sit at y 32 and y 92, and each
		// field sits just below its label, at y 64 and y 112.
		addTitleStripe(0, 4, 400, 24, 	lng("Additional tariff column names"));
		// DEFINIZIONE COMPONENTI GRAFICHE (GRIGIE) PER LA DESCRIZIONE DEI CAMPI 
		add(16,32,100,24, 		lng("Column Number"));
		add(158,32,84,24, 		lng("Starting date"));
		add(268,32,84,24, 		lng("Ending date"));
		add(16,92,84,24, 		lng("Description"));
		
		// DEFINIZIONE COMPONENTI LOGICHE DEL VP (righe gialle)
		add(28,64,30,20,	Fld_AddColNum, 	lng("Additional column number"));	 	
		add(170,64,100,20,      Fdt_StartingDate , lng("Starting date"));
		add(280,64,100,20,      Fdt_EndingDate , lng("Ending date"));
		add(28,112,350,20, 	Fld_AddColDsc, 	lng("Additional column description"));
	}
	
	
	/*
	 * associa un DataElement e un formato ai campi visuali
 	 */
	public	void	initFacets()
	{
		super.initFacets();
		Document doc = getDocument();
		DataSet formData = doc.ds("Form");
		// The format codes UN2 and X35 are the same ones VD_UNCOLTAB gives these columns in the
		// grid.
		addFacetText(Fld_AddColNum,formData.de("COL_NUM"),"UN2");       // addFacet** = COLLEGA il display al modello...
		addFacetDate(Fdt_StartingDate ,formData.de("VALID_FROM"),"Date");
		// The ending date uses the human-date facet, while the starting date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		addFacetText(Fld_AddColDsc,formData.de("COL_DSC"),"X35");     
	}	
	
	
	/*
	 * blocca numero colonna e data iniziale sulle righe gia' salvate
 	 */
	public	void	initRules()
	{
		// The rule ignores the value and column it is given. It decides only from the row's
		// original COL_NUM, and it changes the page's shared controls each time a row is verified.
		CellVerifierRule chkLockFieldRule = 
			new CellVerifierRule() {				
				public void verify(Object value,RestrictedDataPage dp,int row,int column)
				{
					TableRow r = dp.get(row);					
					D_UNCOLTAB doc = (D_UNCOLTAB)getDocument();
					Date dt = new Date(System.currentTimeMillis());
					// A row counts as new when its original COL_NUM is null or the empty string. A
					// row added but not yet stored is one example, and for such rows both key
					// fields are opened for input.
					if(r.getOriginal(doc.getColumnIndex("COL_NUM"))==null ||
						"".equals(r.getOriginal(doc.getColumnIndex("COL_NUM")))){
						Fld_AddColNum.setEnabled(true);
						Fld_AddColNum.setEditable(true);
						Fdt_StartingDate.setEnabled(true);
						Fdt_StartingDate.setEditable(true);
					}										
					else  { 
						// For rows that already carry a number, the number field is disabled and
						// made read-only, while the starting date is only disabled.
						Fld_AddColNum.setEnabled(false);
						Fld_AddColNum.setEditable(false);						
						Fdt_StartingDate.setEnabled(false);

					}
	        	}
		};//end chkLockFieldRule definition
		
		//INIZIO ESECUIZIONE DI UN "VISTAMENTO" SU PIU' COLONNE
		D_UNCOLTAB doc=(D_UNCOLTAB)getDocument();
		// The same rule instance is registered at the COL_NUM index and at the position given by
		// getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnIndex("COL_NUM"),chkLockFieldRule);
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
		// The English label text itself serves as the lookup key, e.g. "Starting date".
		return IntlObj.createMessage("un.asyref",	property);
	}
	transient Border border = null;
}
