package un.asyref.UNENTTAB.client;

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
import un.asyref.UNENTTAB.C_UNENTTAB;
import un.asyref.UNENTTAB.D_UNENTTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Detail page for one entity row. It binds the code, the description and the two validity dates to
 * the "Form" data set.
 */
@SuppressWarnings("unchecked")
public class VP_UNENTTAB extends VP_HTE_Ext implements C_UNENTTAB{


	/********************************************* X ATTRIBUTI X *************************************************/
	private transient KTextField Fld_EntCode = new KTextField();
	private transient	KTextField Fld_EntDsc = new KTextField();
	private transient	KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient	KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_UNENTTAB(){
		super();
		// initVisualPage runs first, so its default colours, fonts and borders are already set
		// when initVisualControlsI18n runs.
		initVisualPage();
		initVisualControlsI18n();//inserimento chiamata per abilitare l'interfaccia all'internazionalizzazione
	}
	/********************************************* Definizione dei componenti di popolazione *************************************************/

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
		// Focused error and focused warning fields share border 4 and the same fill, so the focus
		// look does not change with the validation state.
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		//		- Colore
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);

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
		addTitleStripe(0,4 ,209,24,lng("Entities"));

		// 2) Aggiunta componenti legati a dei dati (ma anche componenti statici)
		//	- KTextFieldLabel, in alto
		add(16, 39, 55, 20, lng("Code"));
		// The labels at y=39 sit above their fields at y=62. The description label at y=98 sits
		// above its field at y=125.
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("Description"));
		//  - campi di input
		add(16, 62, 84, 20, Fld_EntCode, lng("Entity, code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 216, 20, Fld_EntDsc, lng("Entity, Description"));

	}


	/********************************************* Inizializzazione componenti  *************************************************/


	@Override
	public void initFacets() {
		super.initFacets();

		// This cast requires the page's document to be a D_UNENTTAB. Any other document type
		// throws ClassCastException.
		D_UNENTTAB doc = (D_UNENTTAB)getDocument();
		DataSet formData = doc.ds("Form");
		// Campi normali
		addFacetText(Fld_EntCode,formData.de("ENT_COD"),"X10");
		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		// Only the ending date uses the human-date facet. The starting date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
		addFacetText(Fld_EntDsc,formData.de("ENT_DSC"),"X35");
	}

	/********************************************* Rules di supporto  *************************************************/
	@Override
	public void initRules() {
		CellVerifierRule chkLockFieldRule =
				new CellVerifierRule(){
			// This runs for each checked cell. Rows with a stored code get the code and starting
			// date fields disabled. All other rows, including empty new rows, get them enabled
			// again.
			public void verify(Object valore, RestrictedDataPage attr_pag, int row, int column){
				TableRow r=attr_pag.get(row);
				final D_UNENTTAB doc = (D_UNENTTAB)VP_UNENTTAB.this.getDocument();
				Date sysdate = new Date(System.currentTimeMillis());
				// This tests the original ENT_COD and not the edited value. A new row stays
				// editable while its code is typed and locks only once a stored code exists.
				if (r.getOriginal(doc.getColumnIndex("ENT_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("ENT_COD"))))
				{// riga gia' salvata: campi lockati
					Fld_EntCode.setEnabled(false);  
					Fld_EntCode.setEditable(false);  
					Fdt_StartingDate.setEnabled(false);  
				} else {
					Fld_EntCode.setEnabled(true);  
					Fld_EntCode.setEditable(true);  
					Fdt_StartingDate.setEnabled(true);  
					Fdt_StartingDate.setEditable(true);  
				}
			}
		}; //end new CellVerifierRule...
		final D_UNENTTAB doc = (D_UNENTTAB)getDocument();
		//verifier per i controlli di lock sulla colonna del codice e sulla colonna getColumnCount()
		doc.addCellVerifierAtColumn(doc.getColumnIndex("ENT_COD"),chkLockFieldRule);	   
		// The same rule instance is registered twice: on the ENT_COD column and at index
		// getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}

	/********************************************* Internazionalizzazione traduzioni  *************************************************/
	private static String lng(String s){
		// This uses the same bundle as VD_UNENTTAB.lng.
		return IntlObj.createMessage("un.asyref", s);
	}
}
