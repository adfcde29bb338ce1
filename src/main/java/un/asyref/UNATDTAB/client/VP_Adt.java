/*
 * Builds the detail form for one attached-document row: a code field, start and end date pickers
 * and three multi-line descriptions. The constructor applies page styling through initVisualPage
 * and then calls initVisualControlsI18n. initVisualControls places the captions and controls, and
 * initFacets binds each control to a data element of the document's Form data set. initRules
 * installs a cell verifier that enables or disables the code and starting date controls depending
 * on whether the current row had a code originally. The controls are held in fields so that
 * layout, binding and the verifier all act on the same instances.
 */
package un.asyref.UNATDTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.swing.IconResourcer;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNATDTAB.C_UNATDTAB;
import un.asyref.UNATDTAB.D_UNATDTAB;
import un.asyref.ext.client.VP_HTE_Ext;

//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
public class VP_Adt extends VP_HTE_Ext implements C_UNATDTAB
{	
	/**
	 * Marked transient like the other controls, so Java serialization of the page skips them.
	 */
	private transient KTextField Fld_AdtCode = new KTextField();
	private transient KTextAreaScroll Fld_AdtDescription = new KTextAreaScroll();
	private transient KTextAreaScroll Fld_AdtDescription2 = new KTextAreaScroll();
	private transient KTextAreaScroll Fld_AdtDescription3 = new KTextAreaScroll();
	private transient KPopupBox Fdt_StartingDate = new KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new KPopupBox();
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public VP_Adt() {
		// initVisualPage runs before initVisualControlsI18n, so the default fonts, colours and
		// borders are already set when that call happens.
		initVisualPage();
		initVisualControlsI18n(); 
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initVisualPage() 
	{
		setSize(400, 300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
	
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		setDefaultPageBorder(underlineFieldBorder);

		// All text-field states share the same dark foreground and differ in background. Focused
		// is light blue, plain light grey, error light red and warning light yellow, while focused
		// error and focused warning share a light violet.
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),new Color(222, 222, 253, 255), true);

		setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255), 
				new Color(235, 233, 237, 255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), 
				new Color(255, 159, 159, 255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), 
				new Color(255, 255, 153, 255), false);

		// All focused states share border 4 from AWVisualTemplate.borders, while the unfocused
		// plain, error and warning states use borders 1, 2 and 3.
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), 
				new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), 
				new Color(247, 210, 247, 255), true);

		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57),Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public void initVisualControls() 
	{
		// The Code, Starting date and Ending date captions sit in a row at y 32, with their
		// controls 32 pixels lower at y 64. For example, the Code caption is at x 16 and its field
		// at x 28.
		addTitleStripe(0, 4, 400, 24, lng("Attached Documents"));
		
		add(16, 32, 84, 24, lng("Code"));
		add(158, 32, 84, 24, lng("Starting date"));
		add(268, 32, 84, 24, lng("Ending date"));
		add(16, 92, 84, 24, lng("Description"));
		add(16, 182, 84, 24, lng("Description 2"));
		add(16, 272, 84, 24, lng("Description 3"));

		// The string after each control is the same localized caption used for its label above.
		add(28, 64, 30, 20, Fld_AdtCode, lng("Code"));
		add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(28, 112, 390, 50, Fld_AdtDescription, lng("Description"));
		add(28, 212, 390, 50, Fld_AdtDescription2, lng("Description 2"));
		add(28, 302, 390, 50, Fld_AdtDescription3, lng("Description 3"));
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initFacets()
	{
		super.initFacets();

		Document doc = getDocument();
		DataSet formData = doc.ds("Form");

		addFacetText(Fld_AdtCode, formData.de("ATD_COD"), "UN4");
		// The starting date is bound with addFacetDate and the ending date with
		// addFacetDateWithHumanDate, both using the Date format.
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");		
		
		// All three descriptions are bound as memos with the same X72*2*35 format.
		addFacetMemo(Fld_AdtDescription, formData.de("ATD_DSC"), "X72*2*35");
		addFacetMemo(Fld_AdtDescription2, formData.de("ATD_DSC2"), "X72*2*35");
		addFacetMemo(Fld_AdtDescription3, formData.de("ATD_DSC3"), "X72*2*35");
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initRules()
	{
		// Locks the code and starting date of rows that already have a stored code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{
			// The decision rests only on the row's original ATD_COD, and it changes the shared
			// form controls rather than the checked cell.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				TableRow r = page.get(row);		
				D_UNATDTAB doc = (D_UNATDTAB)getDocument();
				Date date = new Date(System.currentTimeMillis());

				// If the original code is non-null and non-empty, for example A1, the code field
				// becomes disabled and read-only and the start date picker is disabled. If it is
				// null or empty, both controls are enabled and made editable again.
				if((r.getOriginal(doc.getColumnIndex("ATD_COD"))) != null &&
						!("".equals(r.getOriginal(doc.getColumnIndex("ATD_COD")))))
				{
					Fld_AdtCode.setEnabled(false);
					Fld_AdtCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
				else
				{
					Fld_AdtCode.setEnabled(true);
					Fld_AdtCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				}
			}
		};
		D_UNATDTAB doc = (D_UNATDTAB)getDocument();
		// The same verifier is registered on the ATD_COD column and also on the index equal to
		// getColumnCount().
		doc.addCellVerifierAtColumn(doc.getColumnIndex("ATD_COD"), chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	private static String lng(String property) {
		// Looks up the caption key in the un.asyref message set through IntlObj.
		return IntlObj.createMessage("un.asyref", property); 
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	transient Border border = null;		
}
