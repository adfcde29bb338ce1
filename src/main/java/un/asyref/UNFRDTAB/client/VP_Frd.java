package un.asyref.UNFRDTAB.client;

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
import un.asyref.UNFRDTAB.C_UNFRDTAB;
import un.asyref.UNFRDTAB.D_UNFRDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Detail page for one fraud/selectivity row. It has the same layout rules and locking as
 * VP_UNENTTAB, keyed on FRD_COD.
 */
public class VP_Frd extends VP_HTE_Ext implements C_UNFRDTAB{


	/********************************************* X ATTRIBUTI X *************************************************/
	private transient KTextField Fld_FrdCode = new KTextField();
	private transient KTextField Fld_FrdDescription = new KTextField();
	private transient	KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient	KPopupBox Fdt_EndingDate = new KPopupBox();

	
	
	/********************************************* Definizione dei componenti di popolazione *************************************************/
	
	public VP_Frd(){
		super();
		initVisualPage();			
		initVisualControlsI18n();//inserimento chiamata per abilitare l'interfaccia all'internazionalizzazione
	}

		
		
	@Override
	public void initVisualPage() {
		// 1) Dimensione iniziale
		setSize(400,300);

		// 2) Immagine di fondo
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);

		// 3) Aspetto di default del title stripe
		// 	 Colore
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
		// 	 Font 
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		// 	 Bordi
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

		// 4) Bordo di default del pannello
		setDefaultPageBorder(underlineFieldBorder);

		// 5) Aspetto di default dei JTextField (stati normale, focused, warning ed error)
		//  campi focused
		//		- Colore
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);
		//  campi senza errore, senza warning
		//		- Bordo
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		//		- Colore
		setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
		//  campi con errore
		//		- Bordo
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		//		- Colore
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
		//  campi con warning
		//		- Bordo
		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		//		- Colore
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
		//  campi focused 
		//		- Bordo
		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		//		- Colore
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);

		// Focused warning fields look the same as focused error fields: border 4 and the same
		// fill.
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);

		// 6) Aspetto di default di JLabels
		//	 - Font 
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		//	 - Colore
		setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		//	- Bordo
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));

	}
	
	
	
	public void initVisualControls() {
		// 1) Aggiunta dei componenti di titolo
		addTitleStripe(0,4 ,400,24,lng("Fraud / Selectivity"));

		// 2) Aggiunta componenti legati a dei dati 
		//	- KTextFieldLabel, in alto
		add(16, 32, 84, 24,lng("Code"));
		add(158, 32, 84, 24, lng("Starting date"));
		add(268, 32, 84, 24, lng("Ending date"));		
		add(16, 92, 84, 24, lng("Description"));
		//  - campi di input
		add(28, 64, 40, 20, Fld_FrdCode, lng("Fraud / Selectivity, code"));
		add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(28, 112, 350, 20, Fld_FrdDescription, lng("Fraud / Selectivity, description"));
		
	}

	
	
	

	/********************************************* Inizializzazione componenti  *************************************************/
	
	@Override
	public void initFacets() {
		super.initFacets();

		// Only ds and de are used here, so no cast to D_UNFRDTAB is needed.
		Document doc = getDocument();
		DataSet formData = doc.ds("Form");
		// Campi normali
		addFacetText(Fld_FrdCode,formData.de("FRD_COD"),"UN5");
		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		// Only the ending date uses the human-date facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		addFacetText(Fld_FrdDescription,formData.de("FRD_DSC"),"X35");
	}

	/********************************************* Rules di supporto  *************************************************/
	@Override
	public void initRules() {
		CellVerifierRule chkLockFieldRule =
				new CellVerifierRule(){
			// Rows with a stored code get the code field and starting date disabled. All other
			// rows, including blank new ones, get them enabled.
			public void verify(Object valore, RestrictedDataPage attr_pag, int row, int column){
				TableRow r=attr_pag.get(row);
				// The cast needs a D_UNFRDTAB document, whereas initFacets only uses the plain
				// Document API.
				final D_UNFRDTAB doc = (D_UNFRDTAB)VP_Frd.this.getDocument();
				Date sysdate = new Date(System.currentTimeMillis());
				// This checks the original FRD_COD, not the edited one, so a code typed into a new
				// row does not lock the row before it is stored.
				if (r.getOriginal(doc.getColumnIndex("FRD_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("FRD_COD"))))
				{// campi lockati
					Fld_FrdCode.setEnabled(false);  
					Fld_FrdCode.setEditable(false);  
					Fdt_StartingDate.setEnabled(false);  
				} else {
					Fld_FrdCode.setEnabled(true);  
					Fld_FrdCode.setEditable(true);  
					Fdt_StartingDate.setEnabled(true);  
					Fdt_StartingDate.setEditable(true);  
				}
			}
		}; //end new CellVerifierRule...
		final D_UNFRDTAB doc = (D_UNFRDTAB)getDocument();
		//verifier per i controlli di lock sulla colonna del codice e sulla colonna getColumnCount()
		doc.addCellVerifierAtColumn(doc.getColumnIndex("FRD_COD"),chkLockFieldRule);	   
		// One rule instance is registered on the FRD_COD column and again at index
		// getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	};


	
	
	/********************************************* Internazionalizzazione traduzioni  *************************************************/
	private static String lng(String s){
		// This uses the same bundle as VD_UNFRDTAB.lng.
		return IntlObj.createMessage("un.asyref", s);
	}

	transient Border border=null;

}
