/*
 * Builds the form page for editing one note. The constructor applies page styling and then calls
 * initVisualControlsI18n. initFacets binds each control to an element of the document's Form
 * dataset. initRules attaches a cell verifier that opens or locks the code and starting-date
 * controls depending on the row's NOT_COD value. The five controls held in fields are shared by
 * the layout, the bindings and the verifier, so they must exist before any of these methods run.
 */
package un.asyref.UNNOTTAB.client;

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
import so.swing.KTextAreaScroll;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNNOTTAB.C_UNNOTTAB;
import un.asyref.UNNOTTAB.D_UNNOTTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Not
	extends VP_HTE_Ext   
	implements C_UNNOTTAB{

    /**
     * Created once per page and shared by initVisualControls for layout, initFacets for data
     * binding and the verifier in initRules for enabling and locking.
     */
    private transient KTextField Fld_NotCode = new KTextField();
    private transient KTextField Fld_NotDsc = new KTextField();
    private transient KTextAreaScroll Fld_FreeTxt = new KTextAreaScroll();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();

	/** VP_Not - Constructor
	 *
	 */
	public VP_Not() {
    	initVisualPage();
	   	initVisualControlsI18n();
	}

    /** initVisualPage()
     *
     */
	@Override
	public void initVisualPage() {
		setSize(400,300);
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
		setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
		// Borders come from AWVisualTemplate.borders by index: 1 for the stripe and plain fields,
		// 2 for error, 3 for warning, 4 for every focused state and 0 for labels.
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultPageBorder(underlineFieldBorder);
		// Text fields get a distinct background for each state (normal, focused, error, warning),
		// while all states share the same dark foreground colour.
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255), new Color(222,222,253,255), true);
		setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(1));
		setDefaultJTextFieldColor(new Color(0,0,51,255), new Color(235,233,237,255), false);
		setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(2));
		setDefaultErrorJTextFieldColor(new Color(0,0,51,255), new Color(255,159,159,255), false);
		setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(3));
		setDefaultWarningJTextFieldColor(new Color(0,0,51,255), new Color(255,255,153,255), false);
		setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
		setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(4));
		setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255), new Color(247,210,247,255), true);
		

		setDefaultJLabelFont(new Font("Arial", 1, 12));
		setDefaultJLabelColor(new Color(0,91,57), Color.black, false);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
	}


    /** initVisualControls()
     *
     */
	public void initVisualControls() {
		// Captions and controls are placed at absolute positions, and each caption sits above its
		// control, e.g. Code at y 39 over the code field at y 62, and Description at 98 over its
		// field at 125.
		addTitleStripe(0, 4, 209, 24, lng("Notes"));
		add(16,39,55,20, lng("Code"));
		add(247, 39, 90,20, lng("Starting date"));
		add(363, 39, 90,20, lng("Ending date"));
		add(16,98,90,20, lng("Description"));
		add(16,157,90,20, lng("Free Text"));
		add(16,62,84,20, Fld_NotCode, lng("Notes, code"));
		add(240,62,100,20, Fdt_StartingDate, lng("Starting date"));
		add(359,62,100,20, Fdt_EndingDate, lng("Ending date"));
		add(16,125,390,20, Fld_NotDsc, lng("Description"));
		add(16, 188, 447, 250, Fld_FreeTxt, lng("Free Text"));
	}

    /** initFacets()
     *
     */
    @Override
    public void initFacets() {
    super.initFacets();

		D_UNNOTTAB doc = (D_UNNOTTAB) getDocument();
	    DataSet formData = doc.ds("Form");
		// Each control is bound to the Form element named like the editor columns in VD_UNNOTTAB,
		// with the same NotCod and NotDsc format keys for code and description.
		addFacetText(Fld_NotCode, formData.de("NOT_COD"), "NotCod");
		addFacetDate(Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
		addFacetDateWithHumanDate(Fdt_EndingDate, formData.de("VALID_TO"), "Date");
		addFacetText(Fld_NotDsc, formData.de("NOT_DSC"), "NotDsc");
		// The memo binding uses its own format key here, while the NOT_TXT editor column is
		// declared with X4000.
		addFacetMemo(Fld_FreeTxt, formData.de("NOT_TXT"), "X410*10*40");

    }

    /** VerifierRules and Filters
     *
     */
    @Override
    public void initRules() {
        // code and starting date are locked once the row has a stored note code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
                                    // x selects the table row. The check reads getOriginal for the
                                    // NOT_COD column rather than the current cell value.
                                    public void verify(Object data, RestrictedDataPage tableObserver, int x, int y) {
                                        TableRow r = tableObserver.get(x);
                                        D_UNNOTTAB doc = (D_UNNOTTAB) VP_Not.this.getDocument();
                                        // Null and empty string are treated the same: both leave
                                        // the code field and the starting date enabled and
                                        // editable.
                                        if ((r.getOriginal(doc.getColumnIndex("NOT_COD")) == null)
                                             ||("".equals(r.getOriginal(doc.getColumnIndex("NOT_COD"))))) {
                                            Fld_NotCode.setEnabled(true);
                                            Fld_NotCode.setEditable(true);
                                            Fdt_StartingDate.setEnabled(true);
                                            Fdt_StartingDate.setEditable(true);
                                        } else {
                                            Fld_NotCode.setEnabled(false);
                                            Fld_NotCode.setEditable(false);
                                            // In this branch the starting-date box is disabled,
                                            // but setEditable is not called on it.
                                            Fdt_StartingDate.setEnabled(false);
                                        }
                                    }
                                };
		D_UNNOTTAB doc = (D_UNNOTTAB) getDocument();
        // The same verifier instance is registered twice: at the NOT_COD column and at the index
        // equal to the column count.
        doc.addCellVerifierAtColumn(doc.getColumnIndex("NOT_COD"), chkLockFieldRule);
        doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);        // add every cell...

    }

    transient Border border = null;

    /**
     * Looks up p in the un.asyref message domain; being private and static, it serves only this
     * page's captions.
     */
    private static String lng(String p) {
        return IntlObj.createMessage("un.asyref", p);
    }

}
