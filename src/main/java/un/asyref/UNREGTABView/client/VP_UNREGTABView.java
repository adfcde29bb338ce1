/*
 * Lays out a view of one country-region record. The constructor styles the page and builds
 * translated labels and fields, initFacets binds each field to an element of the CTY, REG or DAT
 * dataset, and initRules adds nothing. Unlike VP_Reg, its fields come from the page's
 * elfFieldPool, and the bindings read separate datasets rather than one Form dataset.
 */
package un.asyref.UNREGTABView.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;
import so.kernel.client.elf.ElfVisualPage;
import so.swing.IconResourcer;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNREGTABView.C_UNREGTABView;

public class VP_UNREGTABView extends ElfVisualPage implements C_UNREGTABView {

    /**
     * Each field is taken from the pool when the instance is built, because field initialisers run
     * before the constructor body.
     */
    private transient ElfField Fld_CtyCod			= elfFieldPool.getElfField();
    private transient ElfField Fld_RegCod			= elfFieldPool.getElfField();
    private transient ElfField Fld_BegVal			= elfFieldPool.getElfField();
    private transient ElfField Fld_EndVal			= elfFieldPool.getElfField();
    private transient ElfField Fld_RegNam			= elfFieldPool.getElfField();

    
    public VP_UNREGTABView() {
        initVisualPage();
        initVisualControlsI18n();
	}

	public void initVisualPage() {
        
		setSize(500, 600);
        // The image path itself is passed through lng before getLngIcon, so the translated message
        // text, not the literal path, names the icon to load.
        setBackgroundImage(
                IconResourcer.getLngIcon(lng("img/backgrounds/ref_Reg_tabview_Bg.jpg")),
                false);
        setOpaque(true);
        setBackgroundFilter(new Color(204,204,204,255), false);
        // Border index 6 serves the normal, error, warning and focused text-field states, which
        // differ only by colour.
        setDefaultKTitleStripeFont(new Font("Arial Black", Font.PLAIN, 15));
        setDefaultJLabelFont(new Font("Arial",Font.PLAIN,14));
        setDefaultJLabelColor(new Color(0, 0, 0, 255), new Color(0, 0, 0, 255),false);
        setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
        setDefaultKTitleStripeColor(new Color(0, 0, 0, 255), new Color(174, 168, 203, 255), true);
        setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(7));
        setDefaultJTextFieldFont(new Font("Arial",Font.BOLD,12));
        setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255),true);
        setDefaultJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255),true);
        setDefaultErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255),true);
        setDefaultWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedJTextFieldColor(new Color(0, 0, 51, 255), new Color(222, 222, 253, 255),true);
        setDefaultFocusedJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255),true);
        setDefaultFocusedErrorJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
        setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255),true);
        setDefaultFocusedWarningJTextFieldBorder((Border) AWVisualTemplate.borders.get(6));
    }
    
    public void initVisualControls() {

        // Fields sit 30 pixels below their labels (50 to 80, 110 to 140, 170 to 200). They are
        // indented to x 56, except the two dates, which line up with their labels.
        addTitleStripe(0, 4, 444, 24, lng("Identification"));
        
        add( 16,  50, 100, 24, lng("Country code"));
        add( 16, 110, 100, 24, lng("Region code"));
        add(220, 110, 100, 24, lng("Start date"));
        add(384, 110, 100, 24, lng("End date"));
        add( 16, 170, 200, 24, lng("Region description"));

        add(56,   80, 344, 20, Fld_CtyCod, lng("Country code"));
        add(56,  140, 148, 20, Fld_RegCod, lng("Region code"));
        add(220, 140,  90, 20, Fld_BegVal, lng("Start date"));
        add(384, 140,  90, 20, Fld_EndVal, lng("End date"));
        add(56,  200, 345, 20, Fld_RegNam, lng("Region description"));

    }

    public void initFacets() {

        // The country code is formatted as UN3 here, while the editor page VP_Reg binds the
        // country through a historised combo.
        addFacetText(Fld_CtyCod,   ds("CTY").de("COD"), "UN3");
        addFacetText(Fld_RegCod,   ds("REG").de("COD"), "UN2");
        addFacetDate(Fld_BegVal,   ds("DAT").de("BEG"), "Date");
        addFacetDate(Fld_EndVal,   ds("DAT").de("END"), "Date");
        addFacetText(Fld_RegNam,   ds("REG").de("NAM"), "X35");

    }

    
    /**
     * No rules: this view installs no cell verifiers, so nothing here locks fields.
     */
    public void initRules() {}

    private static String lng (String Property) {
        
        return IntlObj.createMessage("un.asyref", Property);
    }

    transient Border border = null;
}
