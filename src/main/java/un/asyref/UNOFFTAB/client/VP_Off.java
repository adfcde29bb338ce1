/*
 * Builds the office form page: the constructor sets up styling and localized controls, initFacets
 * binds the code, both dates and the name to the "Form" data set, and initRules registers a
 * verifier that stops edits to the office code and starting date once the row holds a stored code.
 * The lock is applied to the page's own controls, not per row.
 */
package un.asyref.UNOFFTAB.client;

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
import un.asyref.UNOFFTAB.C_UNOFFTAB;
import un.asyref.UNOFFTAB.D_UNOFFTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one office: code, starting and ending dates, and description.
 */
public class VP_Off extends VP_HTE_Ext implements C_UNOFFTAB {

	/**
	 * Transient Swing controls, one per bound data element; Fld_OffName carries OFF_NAM under the
	 * Description prompt.
	 */
	private transient KTextField Fld_OffCode = new KTextField();
	private transient KTextField Fld_OffName = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Off() {
		initVisualPage();
		initVisualControlsI18n();
	}

	@Override
	public void initVisualPage() {
	    setSize(400,300);
	    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
	    setDefaultKTitleStripeColor( Color.WHITE , new Color(0xBB0101) , true ); // RED
	    setDefaultKTitleStripeFont( new Font( "Arial" , Font.BOLD, 12 ));
	    setDefaultKTitleStripeBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    setDefaultPageBorder( underlineFieldBorder );
	    setDefaultFocusedJTextFieldColor( new Color(0    ,   0,  51), new Color(222, 222, 253) , true );
	    setDefaultJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    // Plain text fields get border 1 and background (235,233,237), and focus switches them to
	    // border 4 with (222,222,253).
	    setDefaultJTextFieldColor( new Color(0, 0, 51), new Color(235, 233, 237) , false );
	    setDefaultErrorJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(2)) );
	    setDefaultErrorJTextFieldColor( new Color(0, 0, 51),new Color(255, 159, 159) , false);
	    setDefaultWarningJTextFieldBorder(((Border)AWVisualTemplate.borders.get(3)));
	    setDefaultWarningJTextFieldColor(new Color(0, 0, 51),new Color(255, 255, 153),false);
	    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultJLabelFont( new Font( "Arial" , Font.BOLD , 12)  );
	    setDefaultJLabelColor( new Color(0,91,57), Color.black, false);
	    setDefaultJLabelBorder( (Border)AWVisualTemplate.borders.get(0) );
	}

	/**
	 * Code and the two dates sit at y 32/64 and the description at 92/112; the name field is 350
	 * wide, nearly the full 400-pixel page.
	 */
	public void initVisualControls() {
		// add the main title
		addTitleStripe(0,4,400,24, lng("Offices"));

		// add the prompts
		this.add(16,32,84,24, lng("Code"));
		this.add(158,32,84,24, lng("Starting date"));
		this.add(268,32,84,24, lng("Ending date"));
		this.add(16,92,84,24, lng("Description"));

		// add the fields
		this.add(28,64,40,20, Fld_OffCode, lng("Office  unit code"));
		this.add(170,64,100,20, Fdt_StartingDate, lng("Starting date"));
		this.add(280,64,100,20, Fdt_EndingDate, lng("Ending date"));
		this.add(28,112,350,20, Fld_OffName, lng("Statistical unit description"));
	}

	@Override
	public void initFacets() {
		// Parent facets come first, and the starting and ending dates are bound by two different
		// methods, plain and human-date.
		super.initFacets();
		// The data element names and formats are those of the columns in VD_UNOFFTAB.
		DataSet formData = getDocument().ds("Form");
		addFacetText(Fld_OffCode, formData.de("OFF_COD"), "UN3");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_OffName, formData.de("OFF_NAM"), "X50");
	}

	@Override
	public void initRules() {
		// locks the OFF_COD and starting date once the row has a stored OFF_COD
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Looks at the original OFF_COD of the verified row and ignores the value argument:
			// with "A01" stored the fields lock, and with null or empty they open.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				// Cast through Object so it compiles regardless of getDocument's declared type; a
				// mismatched document raises ClassCastException.
				D_UNOFFTAB doc = (D_UNOFFTAB) (Object) VP_Off.this.getDocument();
				if (r.getOriginal(doc.getColumnIndex("OFF_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("OFF_COD")))) {
					Fld_OffCode.setEnabled(false);
					Fld_OffCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					// Unlocking here matters because a previous stored row may have left these
					// shared controls disabled.
					Fld_OffCode.setEnabled(true);
					Fld_OffCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};

		D_UNOFFTAB doc = (D_UNOFFTAB) (Object) getDocument();
		doc.addCellVerifierAtColumn(doc.getColumnIndex("OFF_COD"), chkLockFieldRule);
		// The same rule object is registered a second time, at index getColumnCount(), so that
		// column also runs the lock check.
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Returns the message for the English text under "un.asyref"; it is static because it uses no
	 * page state.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
