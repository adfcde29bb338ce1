/*
 * Builds the single-row form for a transit shed and declarant pair and controls when its key
 * inputs may change. The constructor styles the page, and initVisualControls lays out captions and
 * inputs on a 400 by 300 canvas. initFacets ties each input to an element of the Form data set,
 * and initRules gives the declarant code a finder and installs a cell verifier. The verifier locks
 * the shed, declarant and start-date inputs for rows that already hold a stored shed code and
 * unlocks them otherwise.
 */
package un.asyref.UNSHDDEC.client;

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
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNSHDDEC.C_UNSHDDEC;
import un.asyref.UNSHDDEC.D_UNSHDDEC;
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Shddec extends VP_HTE_Ext implements C_UNSHDDEC {

    /**
     * initFacets binds these inputs, and the verifier in initRules switches them on and off, so
     * both rely on these same instances.
     */
    private transient KComboBox Fld_ShdCode = new  KComboBox();
    private transient KTextField Fld_Deccode = new KTextField();
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();


    /**
     * Creates a new VP_Shddec instance
     */
    public VP_Shddec() {
        // Page defaults are set before initVisualControlsI18n runs.
        initVisualPage();
        initVisualControlsI18n();

    }


    @Override
    public void initVisualPage()
    {
        setSize(400, 300);
        setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);

        // The title stripe has white text on a dark red fill, bold Arial 12 and border 1 from the
        // shared template list.
        setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), true);
        setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
        setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

        setDefaultPageBorder(underlineFieldBorder);

        // Text fields keep a dark navy foreground in every state, and only the background and
        // border change between normal, error, warning and focused.
        setDefaultFocusedJTextFieldColor      (new Color( 0,   0,  51), new Color(222,222,253), true);

        setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor      (new Color( 0,   0,  51), new Color(235,233,237), false);

        setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor (new Color( 0,   0,  51), new Color(255,159,159), false);

        setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color( 0,   0,  51), new Color(255,255,153), false);

        setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor (new Color( 0,   0,  51), new Color(247,210,247), true);
        setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color( 0,   0,  51), new Color(247,210,247), true);

        setDefaultJLabelFont(new Font("Arial", 1, 12));
        setDefaultJLabelColor(new Color( 0, 91,  57), Color.black, false);
        setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));

    }

    /**
     * Arguments are x, y, width and height. The top captions sit at y 32 and their inputs at y 64,
     * while the declarant caption is at y 92 above its 350-wide field at y 112, which ends at x
     * 378 on the 400-wide page.
     */
    public void initVisualControls() {
        addTitleStripe      (  0,  4, 400,  24, lng("Transit sheds and declarant"));
        add(16,32,120,24, lng("Transit shed code"));
        add(158,32,84,24, lng("Starting date"));
        add(268,32,84,24, lng("Ending date"));
        add(16,92,90,24, lng("Declarant code"));
        add(28,64,100,20, Fld_ShdCode,lng("Transit shed code"));
        add(170,64,100,20, Fdt_StartingDate,lng("Starting date"));
        add(280,64,100,20, Fdt_EndingDate,lng("Ending date"));
        add(28,112,350,20, Fld_Deccode,lng("Declarant code"));
    }

    /**
     * {frame} The one time initialization for facets belonging to this page. Facets are links between
     * controls in a visual page and the data elements in a data set of the application
     * model.
     */
    @Override
    public void initFacets(){
        super.initFacets();
        D_UNSHDDEC doc = (D_UNSHDDEC)getDocument();
        DataSet formData = doc.ds("Form");

        // The shed combo is backed by doc.ht("UN_SHD_TAB", 0) and receives SHD_CODNAM as its last
        // argument.
        addFacetHistorize(Fld_ShdCode,formData.de("SHD_COD"),doc.ht("UN_SHD_TAB",0),"SHD_CODNAM");
        addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
        // The end date is bound with the HumanDate variant, and the start date with a plain date
        // facet.
        addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
        addFacetText(Fld_Deccode,formData.de("DEC_COD"),"DecCod");
    }

    /**
     * {frame} The one time initialization for rules belongings to this page and locally defined
     * facet rules.
     */
    @Override
	public void initRules() {
        D_UNSHDDEC doc = (D_UNSHDDEC)getDocument();
        // Reaches Form through the normal data set, unlike initFacets, which asks the document for
        // Form directly.
        DataSet formData = doc.ds("normal").ds("Form");
        
        formData.de("DEC_COD").setAttachedFinder("Decl", "code", "Decl");
        // DEC_COD gets a Decl finder, and that finder gets an R_Init_Finder_Historized rule built
        // from the normal data set's WDE element.
        formData.de("DEC_COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(doc.ds("normal").de("WDE")));

        // Locks the key fields of rows that already have a stored transit shed code
        CellVerifierRule chkLockFieldRule = new CellVerifierRule()
        {
			@Override
			public void verify(Object value, RestrictedDataPage page,int row, int column) 
			{
				// doc inside the verifier is a new local taken from getDocument() that shadows the
				// outer one, and the row comes from the restricted page.
				TableRow r = page.get(row);
				D_UNSHDDEC doc = (D_UNSHDDEC)getDocument();
				new Date(System.currentTimeMillis());        
	        
				// Only the stored value returned by getOriginal counts. A row loaded with a shed
				// code is locked, while a row whose original code is null or empty stays open even
				// after the user types one.
				if( (r.getOriginal(doc.getColumnIndex("SHD_COD")) != null) && !("" .equals(r.getOriginal(doc.getColumnIndex("SHD_COD")))))
				{
					Fld_ShdCode.setEnabled(false);
					Fld_ShdCode.setEditable(false);
                                        Fld_Deccode.setEnabled(false);
					Fld_Deccode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
                                } else {
					// With no stored code, the three inputs are re-enabled and made editable,
					// which clears a lock left by the previously verified row.
					Fld_ShdCode.setEnabled(true);
					Fld_ShdCode.setEditable(true);
					Fld_Deccode.setEnabled(true);
					Fld_Deccode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);

				}

			}
        };

			// One verifier instance serves the SHD_COD column, the DEC_COD column and the index
			// getColumnCount(), so the lock is recomputed whenever any of them is verified.
			doc.addCellVerifierAtColumn(doc.getColumnIndex("SHD_COD"), chkLockFieldRule);
			doc.addCellVerifierAtColumn(doc.getColumnIndex("DEC_COD"), chkLockFieldRule);
			doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

    }
    /**
     * Return i18n translation of specified key.
     */
    private static String lng(String property) {
        // Reads the un.asyref bundle, as VD_UNSHDDEC.lng does.
        return IntlObj.createMessage("un.asyref",property);
    }

    transient Border border = null;

}
