/*
 * Detail page for a single mode-of-transport row. The constructor applies colours, fonts and
 * borders, then runs the inherited i18n control setup. initVisualControls places labels and
 * fields, and initFacets binds each field to a column of the document's "Form" data set using the
 * same format keys as the editor columns. initRules installs a cell verifier that keeps the code
 * and starting date editable only while the row has no original code, so existing keys cannot be
 * changed.
 */
package un.asyref.UNMOTTAB.client;

import java.awt.Color;
import java.awt.Font;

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
import un.asyref.UNMOTTAB.C_UNMOTTAB;
import un.asyref.UNMOTTAB.D_UNMOTTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Mot extends VP_HTE_Ext implements C_UNMOTTAB
{
	private static final long serialVersionUID = 1L;
	

	/**
	 * Marked transient, so Java serialization skips these widgets.
	 */
	private transient KTextField Fld_MotCode = new KTextField();
	private transient KTextField Fld_MotDsc = new KTextField();
	private transient KTextField Fld_MotDsc2 = new KTextField();
	private transient KTextField Fld_MotDsc3 = new KTextField();

	
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();


	public VP_Mot()
	{
		// Styling is applied before the control setup so the defaults are in place when controls
		// are created.
		initVisualPage();
		initVisualControlsI18n();
	}// VP_Mot


	public void initVisualPage()
	{
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));

		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
		setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}// initVisualPage







	public void initVisualControls()
	{
		
		
	
		// Labels at y=39 sit above their fields at y=62, and description labels at y=98 sit above
		// their fields at y=125, with matching x offsets.
		addTitleStripe(0,4, 209,24,lng("Mode Of Transport"));
		add(16, 39, 55, 20, lng("Code"));
		add(247, 39, 90, 20, lng("Starting date"));
		add(363, 39, 90, 20, lng("Ending date"));
		add(16, 98, 90, 20, lng("Description"));
		add(210, 98, 90, 20, lng("Description 2"));
		add(400, 98, 90, 20, lng("Description 3"));

		add(16, 62, 84, 20, Fld_MotCode, lng("Mode Of Transport, code"));
		add(240, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(359, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 166, 20, Fld_MotDsc, lng("Mode Of Transport, Decription"));
		add(205, 125, 166, 20, Fld_MotDsc2, lng("Mode Of Transport, Decription 2"));
		add(397, 125, 166, 20, Fld_MotDsc3, lng("Mode Of Transport, Decription 3"));


	}// initVisualControls


	public void initFacets()
	{
		super.initFacets();
		D_UNMOTTAB doc = (D_UNMOTTAB) getDocument();
		DataSet formData = doc.ds("Form");

		// Each facet links a widget to a "Form" data element, so edits in the field update that
		// column of the current row.
		addFacetText(Fld_MotCode, formData.de("MOT_COD"), "MotCod");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Only the ending date uses the human-date variant; the starting date uses the plain date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_MotDsc, formData.de("MOT_DSC"), "MotDsc");
		addFacetText(Fld_MotDsc2, formData.de("MOT_DSC2"), "X35");
		addFacetText(Fld_MotDsc3, formData.de("MOT_DSC3"), "X35");

	}// initFacets

	public void initRules()
	{
		CellVerifierRule chkLockFieldRule= new CellVerifierRule()
		{
			// Runs per cell check and sets editability from the row's original MOT_COD, not its
			// current edited value.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{				
				TableRow r = (TableRow) page.get(row);
				D_UNMOTTAB doc = (D_UNMOTTAB)VP_Mot.this.getDocument();

				// A null or empty original code marks a row not yet saved, so its key fields stay
				// open for input.
				if (r.getOriginal(doc.getColumnIndex("MOT_COD")) == null || 
						("").equals(r.getOriginal(doc.getColumnIndex("MOT_COD")))){

					VP_Mot.this.Fld_MotCode.setEnabled(true);
					VP_Mot.this.Fld_MotCode.setEditable(true);
					VP_Mot.this.Fdt_StartingDate.setEnabled(true);
					VP_Mot.this.Fdt_StartingDate.setEditable(true);
				}
				else {
					// A row with an original code has its code and starting date disabled, so its
					// key cannot be changed after creation.
					VP_Mot.this.Fld_MotCode.setEnabled(false);
					VP_Mot.this.Fld_MotCode.setEditable(false);
					VP_Mot.this.Fdt_StartingDate.setEnabled(false);					
				}
			
			}// verify
		};// CellVerifierRule

		D_UNMOTTAB doc = (D_UNMOTTAB)getDocument();
		// The same verifier is attached at the MOT_COD column index.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("MOT_COD"), chkLockFieldRule);
		// It is also attached at the index equal to the column count, one past the last column
		// index.
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
		
	}// initRules


	/**
	 * Keys are resolved within the "un.asyref" message package.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property); 
	} 

	transient javax.swing.border.Border border=null; 
}
