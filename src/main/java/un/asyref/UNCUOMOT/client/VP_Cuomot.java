/*
 * Builds the form page that edits one customs office and transport mode pairing. The constructor
 * styles the page and then applies the translated labels. initFacets binds the two combo boxes to
 * the form's code elements, filled from the customs office and transport mode reference tables,
 * and the two date popups to the validity bounds. initRules installs one cell verifier that
 * enables or disables the key fields each time it runs, depending on whether the checked row
 * already had a stored office code.
 */
package un.asyref.UNCUOMOT.client;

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

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCUOMOT.C_UNCUOMOT;
import un.asyref.UNCUOMOT.D_UNCUOMOT;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cuomot extends VP_HTE_Ext implements C_UNCUOMOT {

	private static final long serialVersionUID = 1L;

	public VP_Cuomot() {
		super();
		//initialise l'interface puis les libellés traduits
		initVisualPage();
		// Runs after initVisualPage, so the page defaults are in place before the translated
		// labels are applied.
		initVisualControlsI18n();
	}

	/**
	 * <p>méthode très importante qui permet de définir les couleurs, la police et
	 * tous les paramètres visuels de base</p>
	 */
	@Override
	public void initVisualPage() {
		// The layout in initVisualControls assumes this 400-pixel width; for example, the title
		// stripe spans x 0 to 400.
		setSize(400, 300); //permet de régler la taille de la fenetre visible
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		// Template border slots are shared: 1 for the title stripe and plain fields, 2 for errors,
		// 3 for warnings, 4 for every focused state.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51), new Color(222, 222, 253), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51), new Color(235, 233, 237), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51), new Color(255, 159, 159), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51), new Color(255, 255, 153), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51), new Color(247, 210, 247), true);
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}

	/**
	 * Arguments are x, y, width and height in pixels; each label at y 32 sits above its field at y
	 * 64, and the mode label at y 92 sits above its field at y 112.
	 */
	public void initVisualControls() {

		//on ajoute une "TitleStripe" en haut de la fenetre
		addTitleStripe(0, 4, 400, 24, lng("Customs offices and modes of transport"));

		//puis les libellés
		add(16, 32, 84, 24, lng("Office Code"));
		add(158, 32, 84, 24, lng("Starting date"));
		add(268, 32, 84, 24, lng("Ending date"));
		add(16, 92, 140, 24, lng("Mode of transport code"));

		//puis les champs de saisie
		add(28, 64, 56, 20, Fld_CuoCode, lng("Customs Office Code"));
		add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(28, 112, 135, 20, Fld_MotCode, lng("Mode of transport code"));
	}

	@Override
	public void initFacets() {
		super.initFacets();

		//1er param=le composant visuel de la page_visuelle à associer, 2eme=la donnée à associée, 3eme=la table, 4eme= variables de la colonnes à associée à la table
		D_UNCUOMOT doc = (D_UNCUOMOT) getDocument();
		// All four facets read and write this single "Form" data set.
		DataSet formData = doc.ds("Form");

		// The office combo is filled from the UN_CUO_TAB table using its CUO_CODNAM column, and
		// the chosen code goes into CUO_COD; the mode combo works the same way with UN_MOT_TAB.
		addFacetHistorize(Fld_CuoCode, formData.de("CUO_COD"),
				doc.ht(("UN_CUO_TAB"), 0), "CUO_CODNAM");
		addFacetHistorize(Fld_MotCode, formData.de("MOT_COD"),
				doc.ht(("UN_MOT_TAB"), 0), "MOT_CODNAM");

		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// The end bound uses the human-date variant, while the start bound uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
	}

	/**
	 * <p>verrouille les champs clés d'une ligne déjà enregistrée</p>
	 */
	@Override
	public void initRules() {
		// Editability follows the row's original stored office code, not the value currently being
		// typed.
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				D_UNCUOMOT doc = (D_UNCUOMOT) getDocument();

				// A missing or empty original office code marks a row that is not yet saved, so a
				// freshly added row gets all three key fields enabled and editable.
				if ((r.getOriginal(doc.getColumnIndex("CUO_COD")) == null) || ("".equals(r.getOriginal(doc.getColumnIndex("CUO_COD"))))) {
					Fld_CuoCode.setEnabled(true);
					Fld_CuoCode.setEditable(true);
					Fld_MotCode.setEnabled(true);
					Fld_MotCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				} else {
					// For a row that is already stored, the office, mode and start date fields are
					// disabled, as the Javadoc describes for key fields.
					Fld_CuoCode.setEnabled(false);
					Fld_CuoCode.setEditable(false);
					Fld_MotCode.setEnabled(false);
					Fld_MotCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
			}
		};
		//liste des rules implantées dans cette vue
		D_UNCUOMOT doc = (D_UNCUOMOT) getDocument();
		// The same verifier instance is attached to the office column, the mode column and the
		// index equal to getColumnCount, so the lock state is refreshed whenever any of these is
		// verified.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CUO_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("MOT_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}

	/**
	 * Field initializers run after super() returns, so these components exist by the time the
	 * constructor's own calls run.
	 */
	private transient KComboBox Fld_CuoCode = new KComboBox();
	private transient KComboBox Fld_MotCode = new KComboBox();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	transient Border border = null;

}
