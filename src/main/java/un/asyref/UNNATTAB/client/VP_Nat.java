package un.asyref.UNNATTAB.client;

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
import un.asyref.UNNATTAB.C_UNNATTAB;
import un.asyref.UNNATTAB.D_UNNATTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one B/L nature row: code, starting and ending dates, and description.
 */
public class VP_Nat extends VP_HTE_Ext implements C_UNNATTAB {
	private static final long serialVersionUID = 1L;

	private transient KTextField Fld_NatCode = new KTextField();
	private transient KTextField Fld_NatDescription = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * The page defaults are applied first, then the localized controls.
	 */
	public VP_Nat() {
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Configura l'aspetto della pagina.
	 */
	@Override
	public void initVisualPage() {
		// The 400 pixel width matches the full-width title stripe added in initVisualControls.
		this.setSize(400, 300);

		// Inizializzazione dell'immagine di sfondo
		this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		// Colore e font dei KTitleStripe
		this.setDefaultKTitleStripeColor(Color.WHITE, new Color(0xBB0101), true);
		this.setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		// Fields use template borders 1 to 4 for normal, error, warning and focused states. Labels
		// use border 0.
		this.setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		// Inizializzazione del bordo della vp
		this.setDefaultPageBorder(this.underlineFieldBorder);
		// Inizializzazione dei colori dei JTextField con il focus
		this.setDefaultFocusedJTextFieldColor(new Color(0x000033), new Color(0xDEDEFD), true);
		// Inizializzazione bordi dei JTextField
		this.setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		// Inizializzazione dei colori dei JTextField
		this.setDefaultJTextFieldColor(new Color(0x000033), new Color(0xEBE9ED), false);
		// Inizializzazione bordi dei JTextField se il dato contenuto dentro
		// nel JTextField non passa la regola di corretteza
		this.setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		// Inizializzazione colori dei JTextField nel caso di errore
		this.setDefaultErrorJTextFieldColor(new Color(0x000033), new Color(0xFF9F9F), false);
		// Inizializzazione bordi dei JTextField nel caso di warning
		this.setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		// Inizializzazione colori dei JTextField nel caso di warning
		this.setDefaultWarningJTextFieldColor(new Color(0x000033), new Color(0xFFFF99), false);
		// Inizializzazione dei bordi dei JTextField quando il focus
		// è sull'oggetto
		this.setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		// Inizializzazione dei bordi dei JTextField in caso di errore e che il
		// focus è sull'oggetto
		this.setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		// Focused error and focused warning fields get the same border 4 and the same background.
		// When a field has focus, its colour does not show whether it is in error or in warning.
		this.setDefaultFocusedErrorJTextFieldColor(new Color(0x000033), new Color(0xF7D2F7), true);
		// Inizializzazione dei bordi dei JTextField in caso di warning e che il
		// focus è sull'oggetto
		this.setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedWarningJTextFieldColor(new Color(0x000033), new Color(0xF7D2F7), true);
		// Inizializzazione del font dei JLabel
		this.setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		// Inizializzazione del colore fronte e sfondo dei JLabel
		this.setDefaultJLabelColor(new Color(0x005B39), Color.black, false);
		// Label border is index 0, which no field state uses.
		this.setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls() {
		// Positions are absolute x, y, width and height. Captions sit on y=32 and y=92, and their
		// fields on y=64 and y=112.
		this.addTitleStripe(0, 4, 400, 24, lng("B/L Nature"));
		this.add(16, 32, 84, 24, lng("Code"));
		this.add(158, 32, 84, 24, lng("Starting date"));
		this.add(268, 32, 84, 24, lng("Ending date"));
		this.add(16, 92, 84, 24, lng("Description"));
		// Each field starts 12 pixels right of its caption, for example caption x=158 and field
		// x=170.
		this.add(28, 64, 30, 20, Fld_NatCode, lng("National note, code"));
		this.add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		this.add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		this.add(28, 112, 350, 20, Fld_NatDescription, lng("National note, description"));
	}

	/**
	 * Associa i campi del form ai rispettivi elementi dati del documento.
	 */
	@Override
	public void initFacets() {
		// The base class binds its facets before this page binds its own.
		super.initFacets();
		Document doc = getDocument();
		// Every field binds to a data element of the Form data set. The type names must agree with
		// the column types in VD_UNNATTAB.
		DataSet formData = doc.ds("Form");
		this.addFacetText(Fld_NatCode, formData.de("NAT_COD"), "NatCod");
		this.addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Only the ending date uses the human-date facet. The starting date uses the plain date
		// facet.
		this.addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		this.addFacetText(Fld_NatDescription, formData.de("NAT_DSC"), "NatDsc");
	}

	/**
	 * The rule only enables or disables controls. It never rejects or changes the value.
	 */
	@Override
	public void initRules() {
		// Blocca codice e data di inizio quando la riga ha già un codice
		// originale. La regola è assegnata alla colonna del codice e alla
		// posizione getColumnCount(), così il controllo avviene sia
		// all'inserimento di una nuova riga sia sulla singola cella.
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {

			@Override
			public void verify(Object value, RestrictedDataPage page, int row, int col) {
				TableRow r = page.get(row);
				D_UNNATTAB doc = (D_UNNATTAB) VP_Nat.this.getDocument();
				// The lock reads the row's original code, not the edited value. A saved row stays
				// locked even if its code cell is changed. A new row, whose original code is null
				// or empty, gets an editable code and starting date.
				if (r.getOriginal(doc.getColumnIndex("NAT_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("NAT_COD")))) {
					Fld_NatCode.setEnabled(false);
					Fld_NatCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_NatCode.setEnabled(true);
					Fld_NatCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}

			}
		};
		// One rule instance backs both registrations, so the code column and the getColumnCount
		// position apply identical lock logic.
		D_UNNATTAB doc = (D_UNNATTAB) getDocument();
		doc.addCellVerifierAtColumn(doc.getColumnIndex("NAT_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn((doc.getColumnCount()), chkLockFieldRule);
	}

	private static String lng(String property) {
		// Same bundle as the editor definition, so captions and column titles resolve together.
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;
}
