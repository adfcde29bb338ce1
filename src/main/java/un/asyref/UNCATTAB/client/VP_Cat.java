/*
 * Lays out and binds the form page for one row of the UN_CAT_TAB editor. The constructor applies
 * the page styling first and then the translated controls. initFacets ties the three fields to the
 * CAT_NAM, VALID_FROM and VALID_TO elements of the document's "Form" data set. initRules installs
 * a verifier that locks the name and starting date of any row whose CAT_NAM is already stored. The
 * fields are shared by the layout, the facets and the verifier, so both init methods need a
 * document reachable through getDocument().
 */
package un.asyref.UNCATTAB.client;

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
import un.asyref.UNCATTAB.C_UNCATTAB;
import un.asyref.UNCATTAB.D_UNCATTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one commodity category: its name, starting and ending dates.
 */
public class VP_Cat extends VP_HTE_Ext implements C_UNCATTAB {

	/**
	 * Kept as fields because the verifier in initRules enables and disables them after the layout
	 * has placed them.
	 */
	private transient KTextField Fld_CatName = new KTextField();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	public VP_Cat() {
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

	public void initVisualControls() {
		// add the main title
		addTitleStripe(0,4,400,24, lng("Commodity Category"));

		// add the prompts
		this.add(16,32,250,24, lng("Commodity Category"));
		this.add(16,92,84,24, lng("Starting date"));
		this.add(126,92,84,24, lng("Ending date"));

		// add the fields
		this.add(28,64,350,20, Fld_CatName, lng("Commodity category, name"));
		// Each date field sits 12 pixels right of its prompt and 20 below it. The starting date
		// spans x 28 to 128, which leaves a 10 pixel gap before the ending date at 138.
		this.add(28,112,100,20, Fdt_StartingDate, lng("Starting date"));
		this.add(138,112,100,20, Fdt_EndingDate, lng("Ending date"));
	}

	@Override
	public void initFacets() {
		super.initFacets();
		// The data element names and formats are those of the columns in VD_UNCATTAB.
		DataSet formData = getDocument().ds("Form");
		addFacetText(Fld_CatName, formData.de("CAT_NAM"), "X50");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		// Both dates use the same "Date" format, but only the ending date gets the human-date
		// facet.
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
	}

	@Override
	public void initRules() {
		// locks the CAT_NAM and starting date once the row has a stored CAT_NAM
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// The value and column arguments are ignored, so the result depends only on the row's
			// stored CAT_NAM, whichever registered column triggers it.
			public void verify(Object value, RestrictedDataPage page, int row, int column) {
				TableRow r = page.get(row);
				D_UNCATTAB doc = (D_UNCATTAB) (Object) VP_Cat.this.getDocument();
				// Reads the original content, not the edited one. A row read back with "FRUIT"
				// locks, while a new row whose original is null or "" stays editable even after a
				// name is typed.
				if (r.getOriginal(doc.getColumnIndex("CAT_NAM")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("CAT_NAM")))) {
					Fld_CatName.setEnabled(false);
					Fld_CatName.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				} else {
					Fld_CatName.setEnabled(true);
					Fld_CatName.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};

		D_UNCATTAB doc = (D_UNCATTAB) (Object) getDocument();
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CAT_NAM"), chkLockFieldRule);
		// The verifier is also registered at the index given by getColumnCount(), so it runs from
		// there as well as from the CAT_NAM column.
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}

	/**
	 * Looks the label up in the un.asyref message resources, as the other editors of this package
	 * do.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
