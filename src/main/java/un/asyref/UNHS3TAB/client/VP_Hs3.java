/*
 * Detail form for one HS3 table row, laid out and styled like VP_Hs2. It adds a chapter-code combo
 * bound to UN_HS2_TAB and a TEMP field held on the document rather than in Form. HS3_COD, HS2_COD
 * and TEMP are kept in step: a sub-chapter code is split into chapter code and suffix, and a
 * chapter code plus suffix is joined back into HS3_COD. initRules registers two verifiers for
 * this. Both verifiers cast getDocument() to D_UNHS3TAB, so the document must be of that type when
 * they run.
 */
package un.asyref.UNHS3TAB.client;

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
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNHS3TAB.C_UNHS3TAB;
import un.asyref.UNHS3TAB.D_UNHS3TAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Hs3 extends VP_HTE_Ext implements C_UNHS3TAB
{

	/**
	 * Transient controls, each built once. The verifiers below toggle Fld_SubChapCod and
	 * Fdt_StartingDate directly.
	 */
	transient private KTextField Fld_SubChapCod = new KTextField();
	transient private KTextAreaScroll Fld_SubChapDsc = new KTextAreaScroll();
	transient private KComboBox Fld_ChapCod = new KComboBox();
	transient private KPopupBox Fdt_StartingDate = new KPopupBox();
	transient private KPopupBox Fdt_EndingDate = new KPopupBox();
	/**
	 * Fld_Temp is bound to the document-level TEMP element, not to the Form
	 * dataset.
	 */
	transient private KTextField Fld_Temp = new KTextField();

	public VP_Hs3()
	{
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage()
	{
		setSize(400, 300);

		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),
			3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
		setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		setDefaultKTitleStripeBorder(
			(Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		// Normal Text Field
		setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(222, 222, 253, 255), true);
		setDefaultJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(235, 233, 237, 255), false);
		// Text Field in error
		setDefaultErrorJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(255, 159, 159, 255), false);
		// Text Field with a warning
		setDefaultWarningJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(255, 255, 153, 255), false);
		// Text Field focused
		setDefaultFocusedJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(247, 210, 247, 255), true);
		setDefaultFocusedWarningJTextFieldBorder(
			(Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255),
			new Color(247, 210, 247, 255), true);
		// Field Label
		setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		setDefaultJLabelBorder(
			(Border) AWVisualTemplate.borders.get(0));
	}

	public void initVisualControls()
	{
		addTitleStripe(0, 4, 209, 24, lng("Sub-chapters"));

		add(16, 39, 55, 20, lng("Code"));
		add(291, 39, 90, 20, lng("Starting date"));
		add(415, 39, 90, 20, lng("Ending date"));
		add(16, 98, 180, 20, lng("Sub-chapter description"));
		add(128, 39, 90, 20, lng("Chapter code"));

		add(16, 62, 84, 20, Fld_SubChapCod, lng("Sub-chapters, code"));
		add(124, 62, 40, 20, Fld_ChapCod, lng("Chapter code"));
		add(287, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
		add(408, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
		add(16, 125, 390, 50, Fld_SubChapDsc, lng("Sub-chapter description"));
		// Fld_Temp shows the suffix that the split writes and the rebuild reads. Its caption comes
		// from the key Temp.
		add(168,62,40,20,Fld_Temp,lng("Temp"));

	}

	public void initFacets()
	{
		super.initFacets();
		D_UNHS3TAB doc =
			(D_UNHS3TAB) getDocument();
		DataSet formData = doc.ds("Form");
		addFacetText(Fld_SubChapCod, formData.de("HS3_COD"), "UN4");
		// The chapter code is bound to table UN_HS2_TAB. The last argument names that table's
		// HS2_COD and HS2_DSC columns.
		addFacetHistorize(Fld_ChapCod, formData.de("HS2_COD"),
			doc.ht("UN_HS2_TAB",
				0),
			"HS2_COD [UN2] * 30;HS2_DSC 620");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetMemo(Fld_SubChapDsc, formData.de("HS3_DSC"), "X72*2*35");
		addFacetText(Fld_Temp, doc.de("TEMP"), "N2");

	}

	public void initRules()
	{
		// dynamic field locking rule
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{
			// Three steps run on each call: the lock check, then the split of HS3_COD, then the
			// rebuild. The split reads characters 0 to 4, so it only runs on a code of at least four
			// characters. For example, "0102" puts "01" in Form HS2_COD and "02" in
			// TEMP. The rebuild joins the row's HS2_COD with TEMP, and it only runs when both are
			// non-empty.
			public void verify(Object value, RestrictedDataPage page, int row, int column)
			{
				// For a code longer than four characters, only characters 0 to 4 are used. For
				// "010299", HS2_COD gets "01", TEMP gets "02", and "99" is not copied anywhere. A
				// code of three characters or fewer skips the split entirely.
				TableRow r = page.get(row);
				D_UNHS3TAB doc =
					(D_UNHS3TAB) getDocument();

				// The lock test uses getOriginal, so a row loaded with a code locks the code and
				// start date. A new row, whose original is null or empty, keeps them editable. The
				// split and rebuild steps use get, which reads the current value.
				if (r.getOriginal(doc.getColumnIndex("HS3_COD")) != null && !r.getOriginal(doc.getColumnIndex("HS3_COD")).equals(""))
				{
					Fld_SubChapCod.setEnabled(false);
					Fld_SubChapCod.setEditable(false);

					Fdt_StartingDate.setEnabled(false);
				}
			else
			{
				Fld_SubChapCod.setEnabled(true);
				Fld_SubChapCod.setEditable(true);
				Fdt_StartingDate.setEnabled(true);
				Fdt_StartingDate.setEditable(true);
			}

			// split the sub-chapter code into its chapter code and its suffix
			if (r.get(doc.getColumnIndex("HS3_COD")) != null && !r.get(doc.getColumnIndex("HS3_COD")).equals("") && ((String) r.get(doc.getColumnIndex("HS3_COD"))).length() >= 4)
			{

				( (D_UNHS3TAB) getDocument()).de("TEMP").tryToSetContent(((String) r.get(doc.getColumnIndex("HS3_COD"))).substring(2, 4));
				( (D_UNHS3TAB) getDocument()).ds("Form").de("HS2_COD").tryToSetContent(((String) r.get(doc.getColumnIndex("HS3_COD"))).substring(0, 2));

			}

			// rebuild the sub-chapter code from the chapter code and the suffix
			if (r.get(doc.getColumnIndex("HS2_COD")) != null && !r.get(doc.getColumnIndex("HS2_COD")).equals("") && doc.de("TEMP").getContent() != null && !doc.de("TEMP").getContent().equals(""))
			{

				( (D_UNHS3TAB) getDocument()).ds("Form").de("HS3_COD").tryToSetContent(((String) r.get(doc.getColumnIndex("HS2_COD"))).concat((String) doc.de("TEMP").getContent()));
			}

		}

	};
	
	// This rule runs only the rebuild step of chkLockFieldRule. When the row's HS2_COD and TEMP
	// are both non-empty, it writes their concatenation to Form HS3_COD; for example, "01" and
	// "02" give "0102". It never splits the code or locks fields.
	CellVerifierRule GetChapterCode=new CellVerifierRule()

	{                      
				public void verify(Object value,RestrictedDataPage page,int  row,int column)
				 {
					TableRow r= page.get(row);
					D_UNHS3TAB doc=(D_UNHS3TAB)getDocument();
					
					// A null or empty chapter code or TEMP leaves HS3_COD unchanged.
					if(r.get(doc.getColumnIndex("HS2_COD"))!=null && !r.get(doc.getColumnIndex("HS2_COD")).equals("") && doc.de("TEMP").getContent()!=null && !doc.de("TEMP").getContent().equals("")) 
					{
       
						 ((D_UNHS3TAB)getDocument()).ds("Form").de("HS3_COD").tryToSetContent(((String) r.get(doc.getColumnIndex("HS2_COD"))).concat((String) doc.de("TEMP").getContent()));
                        
					}
	
	             }	

               } ;                       
                         
		D_UNHS3TAB doc =
			(D_UNHS3TAB) getDocument();

			// chkLockFieldRule is registered on HS3_COD and at index getColumnCount(), and
			// GetChapterCode on HS2_COD. Neither verify reads its value or column argument, so
			// each acts on the row's stored values whichever registration fires.
			doc.addCellVerifierAtColumn(doc.getColumnIndex("HS3_COD"),
			chkLockFieldRule);
		
			doc.addCellVerifierAtColumn(doc.getColumnIndex("HS2_COD"),GetChapterCode);
		
			doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);

	}

	/**
	 * Same message lookup as VD_UNHS3TAB.lng, under un.asyref.
	 */
	private static String lng(String property)
	{
		return IntlObj.createMessage("un.asyref", property);
	}

	transient Border border = null;
}
