/*
 * Form page that edits one indicator row: a code, a description and a validity period. The
 * constructor applies the page styling, then the inherited initVisualControlsI18n runs. initFacets
 * binds each control to a data element of the document's "Form" data set. initRules installs a
 * cell verifier that enables or locks the code and starting-date controls, depending on whether
 * the selected row already had a stored code.
 */
package un.asyref.UNINDTAB.client;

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
import un.asyref.UNINDTAB.C_UNINDTAB;
import un.asyref.UNINDTAB.D_UNINDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Ind extends VP_HTE_Ext implements C_UNINDTAB
{
	private static final long serialVersionUID = 1L;
	/** Code indicateur */
	private transient KTextField Fld_IndCode = new KTextField();
	/** Libellé */
	private transient KTextField Fld_IndDescription  = new KTextField();
	/** Date de debut de validite du code indicateur */
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	/** Date de fin de validite du code indicateur */
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * The styling defaults from initVisualPage are set before initVisualControlsI18n is called.
	 */
	public VP_Ind()
	{
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Sets the 400 x 300 page, the title stripe look and default field colours and borders for the
	 * normal, focused, error and warning states; the focused error and focused warning states
	 * share border 4 and the same pink background.
	 */
	@Override
	public void initVisualPage()
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3); //$NON-NLS-1$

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
	}

	/**
	 * Arguments are x, y, width, height. Labels sit at y=32 with their fields below at y=64. The
	 * description label is at y=92 and its 350-wide field at y=112 spans x=28 to 378 inside the
	 * 400-wide page.
	 */
	public void initVisualControls()
	{
		addTitleStripe(0, 4, 400, 24, lng("Empty / Full indicator"));//$NON-NLS-1$
		add (16,32 , 84, 24, lng("Code"));//$NON-NLS-1$
		add (158,32 , 84, 24, lng("Starting date"));//$NON-NLS-1$
		add (268,32 , 84, 24, lng("Ending date"));//$NON-NLS-1$
		add (16,92 , 84, 24, lng("Description"));//$NON-NLS-1$
		add (28,64 , 30, 20, Fld_IndCode, lng("Indicator, code"));//$NON-NLS-1$
		add (170,64 , 100, 20, Fdt_StartingDate,lng("Starting date"));//$NON-NLS-1$
		add (280,64 , 100, 20, Fdt_EndingDate,lng("Ending date"));//$NON-NLS-1$
		add (28,112 , 350, 20, Fld_IndDescription, lng("Indicator, description"));//$NON-NLS-1$
	}

	/**
	 * The inherited facets are set up first; each field is then bound to its "Form" element with a
	 * format name, and only the ending date uses the human-date variant.
	 */
	@Override
	public void initFacets()
	{
		super.initFacets();
		Document doc = getDocument();
		DataSet formData = doc.ds("Form");//$NON-NLS-1$
		 
		addFacetText(	Fld_IndCode, formData.de("IND_COD"), "IndCod");//$NON-NLS-1$
		addFacetDate(	Fdt_StartingDate, formData.de("VALID_FROM"), "Date");//$NON-NLS-1$
		addFacetDateWithHumanDate(	Fdt_EndingDate, formData.de("VALID_TO"), "Date");//$NON-NLS-1$
		addFacetText(	Fld_IndDescription, formData.de("IND_DSC"), "IndDsc");//$NON-NLS-1$
	}

	/**
	 * The rule tests the row's original value, the value before edits in this session, not the
	 * current one. A row read with code "A" keeps it locked while its code is retyped, and a new
	 * row whose original code is null or "" stays editable.
	 */
	@Override
	public void initRules()
	{
		// Verrouille le code et la date de debut si la ligne a deja un code enregistre

		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{

			public void verify(Object obj, RestrictedDataPage page, int row, int col)
			{
				TableRow r = page.get(row);
				// Casting through Object lets the compiler accept the cast from the document type
				// to D_UNINDTAB.
				D_UNINDTAB doc = (D_UNINDTAB) (Object) VP_Ind.this.getDocument();
				if((r.getOriginal(doc.getColumnIndex("IND_COD")) != null)&&
					(! "".equals(r.getOriginal(doc.getColumnIndex("IND_COD")))))
				{
					Fld_IndCode.setEnabled(false);
					Fld_IndCode.setEditable(false);
					// In the locked branch the starting date is only disabled; the unlocked branch
					// re-enables both controls and makes them editable.
					Fdt_StartingDate.setEnabled(false);
				}else{
					Fld_IndCode.setEnabled(true);
					Fld_IndCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
				
			}

		};
		D_UNINDTAB doc = (D_UNINDTAB) (Object) getDocument();
		// The same rule instance is registered at the IND_COD column and at the index equal to the
		// column count.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("IND_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

		
	}
	

	/**
	 * Same bundle as VD_UNINDTAB.lng; it is static so it can be used while the page is being
	 * built.
	 */
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);//$NON-NLS-1$
	}

	
	transient Border border = null;
}
