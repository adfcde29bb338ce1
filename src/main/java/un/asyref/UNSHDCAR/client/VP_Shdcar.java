/*
 * Form page for one shed and carrier row, with combo boxes for the two codes and popup boxes for
 * the validity start and end dates. The constructor applies the page styling before calling
 * initVisualControlsI18n. initFacets binds each control to an element of the document's Form data
 * set, and initRules registers a cell verifier that locks or unlocks the controls depending on
 * whether the row's stored shed code is filled.
 */
package un.asyref.UNSHDCAR.client;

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
import so.swing.KComboBox;
import so.swing.KPopupBox;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNSHDCAR.C_UNSHDCAR;
import un.asyref.UNSHDCAR.D_UNSHDCAR;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Shdcar extends VP_HTE_Ext implements C_UNSHDCAR
{

	/**
	 * The four controls are laid out by initVisualControls, bound by initFacets and enabled or
	 * disabled by the verifier in initRules.
	 */
	private transient KComboBox Fld_ShdCode = new KComboBox();
	
	private transient KComboBox Fld_Carcode = new KComboBox();
	
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	
	public VP_Shdcar()
	{
		super();
		initVisualPage();
		initVisualControlsI18n();
	}
	
	public void initVisualPage()
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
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
		setDefaultJLabelFont(new Font("Arial", 1, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}
	public void initVisualControls()
	{
		// Labels form a row at y=32 with their fields at y=64; the carrier code label and its
		// wider field sit lower, at y=92 and y=112.
		addTitleStripe(0, 4, 400, 24, lng("Transit sheds and carriers"));
		add(16, 32, 124, 24, lng("Transit shed code"));
		add(158, 32, 84, 24, lng("Starting date"));
		add(268, 32, 84, 24, lng("Ending date"));
		add(16, 92, 90, 24, lng("Carrier code"));
		add(28, 64, 130, 20, Fld_ShdCode, lng("Transit shed code"));
		add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(28, 112, 350, 20, Fld_Carcode, lng("Carrier code"));
	}

	public void initFacets()
	{
		super.initFacets();
		D_UNSHDCAR doc = (D_UNSHDCAR) getDocument();
		DataSet bds = doc.ds("Form");
		// Both codes are bound to Form elements together with the document's history tables at
		// index 0, each with its own name column.
		addFacetHistorize(Fld_ShdCode, bds.de("SHD_COD"), doc.ht("UN_SHD_TAB", 0), "SHD_CODNAM");
		addFacetHistorize(Fld_Carcode, bds.de("CAR_COD"), doc.ht("UN_CAR_TAB", 0), "CAR_CODNAM");
		addFacetDate(Fdt_StartingDate, bds.de("VALID_FROM"), "Date");
		// The ending date uses the human-date form of the date facet, while the starting date uses
		// the plain one.
		addFacetDateWithHumanDate(Fdt_EndingDate, bds.de("VALID_TO"), "Date");
	}

	public void initRules()
	{
		// Locks the key fields once the row has been stored with a shed code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{

			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				// Only the row is used; value and column are ignored, so every column the verifier
				// is attached to gives the same result.
				TableRow r = page.get(row);
				D_UNSHDCAR doc = (D_UNSHDCAR) VP_Shdcar.this.getDocument();
				Date today = new Date(System.currentTimeMillis());
			
					// A row counts as stored when its original SHD_COD, not the edited one, is
					// non-null and non-empty; the codes and starting date are then disabled, while
					// a new row, whose original is empty, keeps them editable even after a code is
					// typed.
					if ((r.getOriginal(doc.getColumnIndex("SHD_COD"))) != (null) && (!"".equals(r.getOriginal(doc.getColumnIndex("SHD_COD")))))
					{
						Fld_ShdCode.setEnabled(false);
						Fld_ShdCode.setEditable(false);
						Fld_Carcode.setEnabled(false);
						Fld_Carcode.setEditable(false);
						Fdt_StartingDate.setEnabled(false);

					}
					else
					{
						Fld_ShdCode.setEnabled(true);
						Fld_ShdCode.setEditable(true);
						Fld_Carcode.setEnabled(true);
						Fld_Carcode.setEditable(true);
						Fdt_StartingDate.setEnabled(true);
						Fdt_StartingDate.setEditable(true);
					}
				}

		};
		D_UNSHDCAR doc = (D_UNSHDCAR) getDocument();
		// One verifier instance serves all three registrations, the last at the index equal to the
		// column count.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("SHD_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CAR_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}
	
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;

}
