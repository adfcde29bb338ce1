/*
 * Builds the detail form for one rule row: code, description, priority and date fields, plus a
 * scrollable rule-text pane parsed against a TaxationParserEnvironment. The constructor sets the
 * page's look and then calls initVisualControlsI18n. initFacets binds the fields to the document's
 * "Form" data set, and the rule text is bound through its own VisualFacetRuleText. initRules adds
 * a verifier that locks the code and starting-date fields once a stored row's start time has
 * passed.
 */
package un.asyref.UNRULTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.JScrollPane;
import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.VisualFacet;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asygate.taxation.TaxationParserEnvironment;
import un.asyref.UNRULTAB.C_UNRULTAB;
import un.asyref.UNRULTAB.D_UNRULTAB;
import un.asyref.ext.client.VP_HTE_Ext;
import un.kernel.util.RuleTextPane;
import un.kernel.util.VisualFacetRuleText;

public class VP_Rul extends VP_HTE_Ext implements C_UNRULTAB
{
	transient private KTextField Fld_RulCode = new KTextField(); // code of the rule
	transient private KTextField Fld_RulDsc = new KTextField();
	transient private KTextField Fld_RulPrio = new KTextField();
	transient private KPopupBox Fdt_StartingDate = new KPopupBox();
	transient private KPopupBox Fdt_EndingDate = new KPopupBox();
	/**
	 * Stays null until initVisualControls wraps Fld_RulTex in it.
	 */
	transient private JScrollPane sp = null;
	/**
	 * The text pane is built with a TaxationParserEnvironment, which is handed to the RuleTextPane
	 * that holds the rule definition.
	 */
	transient private RuleTextPane Fld_RulTex = new RuleTextPane(new TaxationParserEnvironment()); // definition of the rule

	public VP_Rul() {
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage() {
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		setDefaultPageBorder(underlineFieldBorder);

		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);

		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

	}

	public void initVisualControls() {
		// Labels sit at y=39, y=98 and y=161. Each field sits about 23 to 27 pixels below its
		// label.
		addTitleStripe(0, 4, 209, 24, lng("Taxations"));
		add(16, 39, 55, 20, lng("Code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("description"));
		add(319, 98, 90, 20, lng("Priority"));
		
		add(16, 161, 90, 20, lng("Text"));
		
		add(16, 62, 180, 20, Fld_RulCode, lng("Rule code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 245, 20, Fld_RulDsc, lng("Rule description"));
		add(318, 125, 141, 20, Fld_RulPrio, lng("Priority"));
		// The rule text is placed through a JScrollPane sized with setBounds, not through the
		// add(x, y, w, h, ...) helper. The scroll pane itself does not take focus.
		sp = new JScrollPane(Fld_RulTex); 
		sp.setBounds( 16,186, 443, 400);	
		sp.setFocusable(false);
		Fld_RulTex.setToolTipText(lng("Text"));
		add(sp);
	}
	/**
	 * this creates the facet associations
	 */
	public void initFacets() {
		super.initFacets();
		D_UNRULTAB doc = (D_UNRULTAB) getDocument();
		DataSet formData = doc.ds("Form");

		// Each field gets a display format: X17 for the code, X35 for the description and N2 for
		// the priority.
		addFacetText(Fld_RulCode, formData.de("RUL_COD"), "X17");
		addFacetText(Fld_RulDsc, formData.de("RUL_DSC"), "X35");
		addFacetText(Fld_RulPrio, formData.de("RUL_PTY"), "N2");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");

		// The rule text is bound through a VisualFacetRuleText, registered with addVisualFacet,
		// instead of through addFacetText.
		VisualFacet ruleTextFacet = new VisualFacetRuleText(formData.de("RUL_DEF"), Fld_RulTex);
		addVisualFacet(ruleTextFacet);
	}
	

	public void initRules() {
		// One verifier instance serves both column indexes registered below. It changes only the
		// enabled and editable state of the fields.
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				D_UNRULTAB doc = (D_UNRULTAB) getDocument();

				Date now = new Date(System.currentTimeMillis());
				// The fields stay editable if the original RUL_COD is null or "", or if the start
				// time is not before now. For example, a stored row starting tomorrow stays
				// editable, and one that started yesterday is locked. The start time is checked
				// only when a stored code exists.
				if ((r.getOriginal(doc.getColumnIndex("RUL_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("RUL_COD")))) || !r.getStartTime().before(now)) 
				{
					Fld_RulCode.setEnabled(true);
					Fld_RulCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
				else   // stored row already in force: lock the key fields
				{
					Fld_RulCode.setEnabled(false);
					Fld_RulCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
			}
		};
		D_UNRULTAB doc = (D_UNRULTAB) getDocument();
		// The verifier is registered at the RUL_COD column and also at the index equal to the
		// column count.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("RUL_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}


	/**
	 * Returns the text for key from the un.asyref bundle, which is used for all labels and the
	 * rule-text tooltip.
	 */
	private static String lng(String key) {
		String s = IntlObj.createMessage("un.asyref", key);
		return s;
	}

}
