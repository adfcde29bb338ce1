/*
 * Builds the form page for one models-of-declarations row. The constructor sets the visual
 * defaults and translated texts, and initVisualControls places labels and controls at absolute
 * positions. initFacets binds each control to a "Form" data element with its format, and initRules
 * registers one cell verifier on several columns. That verifier shows the general procedure
 * description and locks the key fields of rows that already have a saved model code. initFacets
 * and initRules cast getDocument() to D_UNMODTAB, so they need that document to be attached.
 */
package un.asyref.UNMODTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNMODTAB.C_UNMODTAB;
import un.asyref.UNMODTAB.D_UNMODTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Mod extends VP_HTE_Ext implements C_UNMODTAB {
	/**
	 * Bound to MOD_COD, and disabled by the verifier once the row has a saved code.
	 */
	private transient KTextField Fld_ModCode = new KTextField();

	/**
	 * Lists historized UN_CP1_TAB codes for CP1_COD, and is locked together with the model code.
	 */
	private transient KComboBox Fld_GenProCode = new KComboBox();

	private transient KTextAreaScroll Fld_ModDsc = new KTextAreaScroll();

	private transient KTextAreaScroll Fld_ModDsc2 = new KTextAreaScroll();

	private transient KTextAreaScroll Fld_ModDsc3 = new KTextAreaScroll();

	private transient KTextField Fld_ModFlow = new KTextField();

	private transient KTextField Fld_CusRef = new KTextField();

	private transient KTextField Fld_AssRef = new KTextField();
	 

	/**
	 * Bound to VALID_FROM, and disabled for saved rows.
	 */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	 
	 /**
	  * Bound to VALID_TO through the human-date facet, and never locked by the verifier.
	  */
	 private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	 
	 /**
	  * Has no facet; only the verifier sets its text, to the CP1_DSC of the current procedure
	  * code.
	  */
	 private transient JLabel jlabel = new JLabel();

	public VP_Mod() {
		super();
		initVisualPage();
		initVisualControlsI18n();
	}
	
	@Override
	public void initVisualPage() {
		setSize(400, 300);

		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
				3);

		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255),
				true);

		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));

		// Indexes into AWVisualTemplate.borders follow one pattern here: 0 for labels, 1 for plain
		// fields and stripes, 2 for errors, 3 for warnings, 4 for any focused state.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		// underlineFieldBorder is inherited from the superclass.
		setDefaultPageBorder(underlineFieldBorder);

		// Focused fields get dark navy text on a pale lavender background.
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(
				222, 222, 253, 255), true);

		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));

		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233,
				237, 255), false);

		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(2));

		// Error fields use a light red background and warning fields a pale yellow one, both with
		// the same navy text.
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255,
				159, 159, 255), false);

		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(3));

		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(
				255, 255, 153, 255), false);

		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));

		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));

		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);

		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders
				.get(4));

		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
				new Color(247, 210, 247, 255), true);

		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));

		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);

		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

	}

	public void initVisualControls() {
		// Arguments are x, y, width and height in pixels, then the translated text.
		addTitleStripe(0, 4, 209, 24, lng("Form: Models Of Declarations"));

		add(16, 39, 70, 20, lng("Model Code"));

		add(128, 39, 90, 20, lng("General Code"));

		add(300, 39, 200, 20, lng("Description"));

		add(527, 39, 90, 20, lng("Starting date"));

		add(643, 39, 90, 20, lng("Ending date"));

		add(16, 98, 120, 20, lng("Model description"));

		add(429, 98, 120, 20, lng("Model description 2"));

		add(16, 188, 120, 20, lng("Model description 3"));

		add(16, 270, 90, 20, lng("Model Flow"));

		add(319, 270, 90, 20, lng("Customs ref."));

		add(16, 333, 120, 20, lng("Assessment Ref."));
		
		
		// Controls sit on the row at y 62, under the header labels at y 39.
		add(16, 62, 84, 20, Fld_ModCode, lng("Model of Declaration Code"));
		
		add(520, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		
		add(639, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		
		add(124, 62, 100, 20, Fld_GenProCode, lng("General Procedure Code"));
		
		// The description label takes the place of a field beside the procedure combo.
		add(300, 62, 280, 20, jlabel, lng("General Procedure Description"));

		add(16, 125, 390, 50, Fld_ModDsc, lng("Model description"));

		add(429, 125, 390, 50, Fld_ModDsc2, lng("Model description 2"));

		add(16, 215, 390, 50, Fld_ModDsc3, lng("Model description 3"));

		add(16, 305, 70, 20, Fld_ModFlow, lng("Model Flow"));

		add(318, 326, 70, 20, Fld_CusRef, lng("Customs ref. serial letter/number"));

		add(16, 365, 70, 20, Fld_AssRef, lng("Assessment ref. serial letter/number"));
		
		
	}

	@Override
	public void initFacets() {
		super.initFacets();
		D_UNMODTAB doc = (D_UNMODTAB) getDocument();
		DataSet formData = doc.ds("Form");

		addFacetText(Fld_ModCode, formData.de("MOD_COD"), "ModCod");

		// The spec string names the CP1_COD and CP1_DSC columns shown in the combo list.
		addFacetHistorize(Fld_GenProCode, formData.de("CP1_COD"), doc.ht("UN_CP1_TAB", 0),
				"CP1_COD [UN1] * 70; CP1_DSC 320;");

		addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"), "Date"); 

		// The end date uses the human-date variant, while the start date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");

		// All three description memos share the format "X72*2*35".
		addFacetMemo(Fld_ModDsc, formData.de("MOD_DSC"), "X72*2*35");

		addFacetMemo(Fld_ModDsc2, formData.de("MOD_DSC2"), "X72*2*35");

		addFacetMemo(Fld_ModDsc3, formData.de("MOD_DSC3"), "X72*2*35");

		addFacetText(Fld_ModFlow, formData.de("MOD_FLW"), "UN1");

		addFacetText(Fld_CusRef, formData.de("CUS_SER"), "UN1");

		addFacetText(Fld_AssRef, formData.de("ASS_SER"), "UN1");

	}

	@Override
	public void initRules() {
		
		// shows the procedure description and locks key fields of already saved rows
		final CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Runs whenever a verified cell of a row is checked, and refreshes the shared label
			// and control states for that row.
			public void verify(Object value, RestrictedDataPage page, int row,
					int column) {
				
				TableRow r = page.get(row);
				D_UNMODTAB doc = (D_UNMODTAB) VP_Mod.this.getDocument();
				Date now = new Date(System.currentTimeMillis());
				
				HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);
				// Existence is tested first so that next() below is only reached when a CP1_COD
				// row valid now exists.
				boolean found = verifier.contains("UN_CP1_TAB",now, new String[]{"CP1_COD"},new Object[]{r.get(doc.getColumnIndex("CP1_COD"))});
				if (found) {
				String Cp1Dsc = (String)verifier.find("UN_CP1_TAB",now,"CP1_DSC","CP1_COD",r.get(doc.getColumnIndex("CP1_COD"))).next(); 
				jlabel.setText(Cp1Dsc);
				}
				else {
					// Clears the label when the code is missing or not valid at the current time.
					jlabel.setText(null);
					}
				// getOriginal gives the value before edits. For example, a row loaded with MOD_COD
				// "A1" is locked, while a new row, whose original is null or "", stays editable.
				if (r.getOriginal(doc.getColumnIndex("MOD_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("MOD_COD"))))
				{
					Fld_ModCode.setEnabled(false);
					Fld_ModCode.setEditable(false);
					Fld_GenProCode.setEnabled(false);
					Fld_GenProCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
					
				}
				else {
					Fld_ModCode.setEnabled(true);
					Fld_ModCode.setEditable(true);
					Fld_GenProCode.setEnabled(true);
					Fld_GenProCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
				
				
				 
			}
		};
		D_UNMODTAB doc = (D_UNMODTAB) getDocument();
		// The same verifier instance is registered on MOD_COD, on CP1_COD and at index
		// getColumnCount(), so edits in any of these re-run it.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("MOD_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CP1_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
			
	}
	
	
	/**
	 * i18n method helper
	 */
	private static String lng(String property) {
		// Uses the same "un.asyref" message source as VD_UNMODTAB.
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;
}
