package un.asyref.UNPKGTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNPKGTAB.C_UNPKGTAB;
import un.asyref.UNPKGTAB.D_UNPKGTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page for one package row. Each control is bound to a data element of the "Form" data set.
 */
public class VP_Pkg extends VP_HTE_Ext implements C_UNPKGTAB {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The controls are transient, so they are left out of serialization and are created fresh with
	 * each page instance.
	 */
	private transient KTextField Fld_PkgCode=new KTextField();
	private transient KComboBox Fld_PkgBul=new KComboBox();
	private transient KTextField Fld_PkgName=new KTextField();
	private transient KTextField Fld_PkgName2=new KTextField();
	private transient KTextField Fld_PkgName3=new KTextField();
	private transient KPopupBox Fdt_StartingDate=new KPopupBox();
	private transient KPopupBox Fdt_EndingDate=new KPopupBox();
	
	
	/**
	 * Builds the visual page and its localized controls.
	 */
	public VP_Pkg()
	{
		// Page-wide colours, fonts and borders are set before the localized controls are built.
		initVisualPage();
		initVisualControlsI18n();
	}
	
	
	
	/**
	 * Initialize the visual page properties.
	 *
	 * <p>Set the size of the page in pixels (width,height),
	 * the background image (imagename,background filter (flow)).
	 * Set the basic properties of the ContentPane's style and elements
	 * which will be common for all controls inside visual page.</p>
	 */
	public void initVisualPage() {
		this.setSize(400,300);
		// 3 = flow background layout
		this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
		this.setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		this.setDefaultKTitleStripeFont( new Font("Arial",Font.BOLD,12));
		// Border slots used from AWVisualTemplate.borders: 0 for labels, 1 for plain fields, 2 for
		// error, 3 for warning, 4 for any focused state.
		this.setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));
		this.setDefaultPageBorder(underlineFieldBorder);
		this.setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);  //default visual properties for controls
		this.setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
		this.setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);
		this.setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
		this.setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);
		this.setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
		this.setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);
		this.setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
		this.setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
		this.setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
		this.setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
		this.setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
    }
	
	
    /**
     * Initialize controls inside the components.
     *
     * <p>Edit this method to change the place of controls inside the page.</p>
     */
    public void initVisualControls()
    {      
        
        // Arguments are x, y, width and height in pixels. Each label sits 23 pixels above its
        // field, for example label y 39 and field y 62.
        this.addTitleStripe(0,4,209,24,lng("Type Of Packages"));               
        this.add(16,39,55,20,lng("Code"));
        this.add(128,39,90,20,lng("Bulk"));
        this.add(247,39,90,20,lng("Starting date"));
        this.add(363,39,90,20,lng("Ending date"));
        this.add(16,98,90,20,lng("Description"));
        this.add(424,98,90,20,lng("Description 2"));
        this.add(16,161,90,20,lng("Description 3"));
       
        this.add(16,62,84,20,Fld_PkgCode,lng("Basic nature of transaction Code"));
        this.add(124,62,100,20,Fld_PkgBul,lng("Bulk")); 
        this.add(240,62,100,20,Fdt_StartingDate,lng("Starting date"));
        this.add(359,62,100,20,Fdt_EndingDate,lng("Ending date"));
        this.add(16,125,350,20,Fld_PkgName,lng("Basic nature of transaction description"));
        this.add(423,125,350,20,Fld_PkgName2,lng("Basic nature of transaction description 2"));
        this.add(16,186,350,20,Fld_PkgName3,lng("Basic nature of transaction description 3"));
        
    }
    
    
    
/**
 * Initialise Facets in this method.
 *
 * Any not implemented facet can be omitted, but that can cause
 * inconsistency of data because not all data in the form would get back to the database.
 */
public void initFacets() {
	// The superclass sets up the default facets first. The facets below are added on top of those.
	super.initFacets(); //calls most of facets default initialization

	D_UNPKGTAB doc = (D_UNPKGTAB) getDocument();
	DataSet formData = doc.ds("Form");
	this.addFacetText(this.Fld_PkgCode,formData.de("PKG_COD"),"PkgCod");
	// The stored values "0" and "1" display as No and Yes. An empty stored value maps to a null
	// display entry, so rows without a bulk flag still load.
	this.addVisualFacet(new VisualFacetJComboBox(formData.de("PKG_BLK"),this.Fld_PkgBul,new String[]{"0","1",""},new String[]{"No","Yes",null}));
	this.addFacetDate(this.Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
	// Only the end date uses the human-date facet. The start date uses the plain date facet.
	this.addFacetDateWithHumanDate(this.Fdt_EndingDate,formData.de("VALID_TO"),"Date");
	this.addFacetText(this.Fld_PkgName,formData.de("PKG_DSC"),"PkgDsc");
	this.addFacetText(this.Fld_PkgName2,formData.de("PKG_DSC2"),"X35");
	this.addFacetText(this.Fld_PkgName3,formData.de("PKG_DSC3"),"X35");
	

}
	
    
	/**
	 * Initialise RestrictedDataPage rules.
	 */
	public void initRules(){
		
		// code and starting date stay editable only for rows without a stored code
		CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
			// Lock state comes from the PKG_COD value returned by getOriginal. Both null and the
			// empty string count as no stored code.
			public void verify(Object value, RestrictedDataPage page, int row, int column){
				TableRow r  = page.get(row);
				D_UNPKGTAB doc = (D_UNPKGTAB) VP_Pkg.this.getDocument();
				if(r.getOriginal(doc.getColumnIndex("PKG_COD"))==null || "".equals(r.getOriginal(doc.getColumnIndex("PKG_COD")))){
					Fld_PkgCode.setEnabled(true);
					Fld_PkgCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true);
					Fdt_StartingDate.setEditable(true);
				} else {
					Fld_PkgCode.setEnabled(false);
					Fld_PkgCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false);
				}
			}
		};
		
		D_UNPKGTAB doc = (D_UNPKGTAB) getDocument();
		// Attached to the code column, so the lock is worked out again whenever that cell is
		// verified.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("PKG_COD"),chkLockFieldRule);
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
    
    

	//=========================================================================================================================
	/**
	 * Get localized message
	 * 
	 * @param property message key
	 * @return localized string
	 */
	private static String lng(String property){
		// Same bundle as the editor, so page and grid share message keys.
		return IntlObj.createMessage("un.asyref",property);
	}
	
	
	//=========================================================================================================================
	
	transient Border border = null;    
    
    
}
