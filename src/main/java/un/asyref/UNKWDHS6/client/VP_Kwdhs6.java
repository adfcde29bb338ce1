/*
 * Form page that edits one row linking a keyword to an HS code over a validity period. The
 * constructor applies the page styling before the inherited initVisualControlsI18n runs.
 * initFacets binds the controls to the document's "Form" data set, with the keyword chosen from
 * the UN_KWD_TAB table. initRules installs a verifier that enables or locks the keyword and
 * starting date, depending on whether the row already had a stored keyword.
 */
package un.asyref.UNKWDHS6.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNKWDHS6.C_UNKWDHS6;
import un.asyref.UNKWDHS6.D_UNKWDHS6;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Kwdhs6 extends VP_HTE_Ext implements C_UNKWDHS6
{
	/** Code mot-clé */
	private  transient KComboBox Fld_KeyWord = new KComboBox();
	/** Code HS */
	private  transient KTextField Fld_Hs6Cod  = new KTextField();
	/** Date de debut de validite du code mot-clé */
	private  transient KPopupBox Fdt_StartingDate = new KPopupBox();
	/** Date de fin de validite du code mot-clé */
	private  transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/**
	 * initVisualPage runs before initVisualControlsI18n, so the styling defaults are in place
	 * first.
	 */
	public VP_Kwdhs6()
	{
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	/**
	 * Uses the same styling as VP_Ind: a 400 x 300 page, a red title stripe, and distinct colours
	 * for the focused, error and warning field states.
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
	 * Arguments are x, y, width, height. Labels sit at y=39 and their controls at y=62. The HS
	 * code field is added last but placed at x=124, between the keyword and the starting date.
	 */
	public void initVisualControls()
	{
		addTitleStripe(0, 4, 209, 24, lng("Key-words on HS6"));//$NON-NLS-1$
		add (16,39 , 55, 20, lng("Keyword"));//$NON-NLS-1$
		add (128,39 , 90, 20, lng("HS Code"));//$NON-NLS-1$
		add (247,39 , 90, 20, lng("Starting date"));//$NON-NLS-1$
		add (363,39 , 90, 20, lng("Ending date"));//$NON-NLS-1$
		add (16,62 , 84, 20, Fld_KeyWord, lng("Keyword, code"));//$NON-NLS-1$
		add (240,62 , 100, 20, Fdt_StartingDate,lng("Starting date"));//$NON-NLS-1$
		add (359,62 , 100, 20, Fdt_EndingDate,lng("Ending date"));//$NON-NLS-1$
		add (124,62 , 100, 20, Fld_Hs6Cod,lng("HS Code"));//$NON-NLS-1$
	}

	/**
	 * The keyword combo is bound to KWD_COD through addFacetHistorize, which takes its choices
	 * from history table UN_KWD_TAB with the spec "KWD_COD 180". The dates and the HS code are
	 * bound like the fields of VP_Ind.
	 */
	@Override
	public void initFacets()
	{
		super.initFacets();
		D_UNKWDHS6 doc = (D_UNKWDHS6) (Object) getDocument();
		DataSet formData = doc.ds("Form");//$NON-NLS-1$
		addFacetHistorize(Fld_KeyWord, formData.de("KWD_COD"), doc.ht("UN_KWD_TAB", 0), "KWD_COD 180");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");//$NON-NLS-1$
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");//$NON-NLS-1$
		addFacetText(Fld_Hs6Cod,formData.de("HS6_COD"),"UN6");//$NON-NLS-1$ 
	}

	/**
	 * Only the keyword and starting-date controls are locked or unlocked; the HS code and ending
	 * date fields are not touched by this rule.
	 */
	@Override
	public void initRules()
	{


		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{

			public void verify(Object obj, RestrictedDataPage page, int row, int col)
			{
				TableRow r = page.get(row);
				D_UNKWDHS6 doc = (D_UNKWDHS6) (Object) VP_Kwdhs6.this.getDocument();	
				// The lock depends on the row's original keyword, so a new row with a null or ""
				// keyword stays editable, and a row read with keyword "K" stays locked even after
				// edits.
				if((r.getOriginal(doc.getColumnIndex("KWD_COD")) != null)&&
					(! "".equals(r.getOriginal(doc.getColumnIndex("KWD_COD")))))
				{
					Fld_KeyWord.setEnabled(false);
					Fld_KeyWord.setEditable(false);
					// In the locked branch the starting date is only disabled, while the unlocked
					// branch also makes it editable again.
					Fdt_StartingDate.setEnabled(false);
				}else{
					Fld_KeyWord.setEnabled(true);
					Fld_KeyWord.setEditable(true);
					Fdt_StartingDate.setEnabled(true); 
					Fdt_StartingDate.setEditable(true);
				}

			}
		};
		// The cast goes through Object so the compiler accepts it from the document type.
		D_UNKWDHS6 doc = (D_UNKWDHS6) (Object) getDocument();
		// The same rule is registered at the KWD_COD and HS6_COD columns and at the index equal to
		// the column count.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("KWD_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnIndex("HS6_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);


	}

	/**
	 * Static helper on the same "un.asyref" bundle as VD_UNKWDHS6.lng, usable while the page is
	 * being built.
	 */
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);//$NON-NLS-1$
	}

	transient Border border = null;

}
