package un.asyref.UNCAPTAB.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCAPTAB.C_UNCAPTAB;
import un.asyref.UNCAPTAB.D_UNCAPTAB;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Form page of the table editor; every entry field is bound to an element of the "Form" data set
 * in initFacets.
 */
public class VP_Cap extends VP_HTE_Ext implements C_UNCAPTAB
{
	private transient KTextField Fld_CapCode= new KTextField();
	private transient KTextField Fld_CapDescription= new KTextField();
	private transient KTextField Fld_CapDescription2= new KTextField();
	private transient KTextField Fld_CapDescription3= new KTextField();
	private transient KComboBox Fld_CapLic= new KComboBox();

	private transient KPopupBox Fdt_StartingDate = new  KPopupBox();
	private transient KPopupBox Fdt_EndingDate = new  KPopupBox();


	/**
     * Constructor
     */
    public VP_Cap()
    {
        super();
        // Appearance defaults are set before the controls are added.
        initVisualPage();
        initVisualControlsI18n();
    }

	/**
	 *	Appearance of the visual page
	 */
	public void initVisualPage()
	{
		 setSize(400,300);
		 

		//Set the background
		setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);

		setDefaultKTitleStripeColor(Color.WHITE,new Color(187,1,1,255),true);
		setDefaultKTitleStripeFont(new Font("Arial",Font.BOLD,12));
		setDefaultKTitleStripeBorder((Border) AWVisualTemplate.borders.get(1));

		// Override the default border to underline the text entry area
		setDefaultPageBorder(underlineFieldBorder);

		//Color setup for a focused text field
		setDefaultFocusedJTextFieldColor(new Color(0,0,51,255),new Color(222,222,253,255),true);
		
        // Set the default behavior for standard JtextFields
        setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
        setDefaultJTextFieldColor(new Color(0,0,51,255),new Color(235,233,237,255),false);

        // Set the default behavior for standard JtextFields that are in an erroneous state
        setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
        setDefaultErrorJTextFieldColor(new Color(0,0,51,255),new Color(255,159,159,255),false);

        // Set the default behavior for standard JtextFields that are in an warning state
        setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
        setDefaultWarningJTextFieldColor(new Color(0,0,51,255),new Color(255,255,153,255),false);

        // Set the standard colors for JTextFields when they are focused
        setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);
        setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
        setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51,255),new Color(247,210,247,255),true);

        // Set the default behavior for JLabels
        setDefaultJLabelFont(new Font("Arial",Font.BOLD,12));
        setDefaultJLabelColor(new Color(0,91,57),Color.black,false);
        setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));
	}

	/**
	 * Add visual Facets (Label, TextFields, etc.)
	 */
	 public void initVisualControls()
    {
    	/**
    	 * Title
    	 */
    	addTitleStripe(0,4,400,24,lng("Common agricultural policy"));

    	/**
    	 * Field labels
    	 */
    	add(16,32,84,24,lng("Code"));
    	add(158,32,84,24,lng("Starting date"));
    	add(268,32,84,24,lng("Ending date"));
    	add(16,110,150,24,lng("Cap Description"));
    	add(16,188,160,24,lng("Cap Description 2"));
    	add(16,266,160,24,lng("Cap Description 3"));
    	add(16,344, 84,24,lng("Cap License"));

    	//Entry fields
    	add(28,64,30,20, Fld_CapCode, lng("Code"));
    	// Each entry field sits 32 pixels below and 12 to the right of its label: the label at
    	// 158,32 gives the field at 170,64.
    	add(170,64,100,20, Fdt_StartingDate, lng("Starting date"));
    	add(280,64,100,20, Fdt_EndingDate, lng("Ending date"));
    	add(28,142,350,20, Fld_CapDescription, lng("Cap, Description"));
    	add(28,220,350,20, Fld_CapDescription2, lng("Cap, Description 2"));
    	add(28,298,350,20, Fld_CapDescription3, lng("Cap, Description 3"));
    	add(28,376,50,20, Fld_CapLic, lng("Cap, License"));
    }

	 /**
	  *Facets
	  */

	 public void initFacets()
	 {
	 	// The parent's facets are created before this page's own fields are bound.
	 	super.initFacets();

	 	Document doc = getDocument();
	 	DataSet formData = doc.ds("Form");

	 	// Formats match the column formats in VD_UNCAPTAB: UN5 for the code and X50 for the
	 	// descriptions.
	 	addFacetText(Fld_CapCode, formData.de("CAP_COD") , "UN5");
	 	addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"), "Date");
	 	addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"), "Date");
	 	addFacetText(Fld_CapDescription, formData.de("CAP_DSC") , "X50");
	 	addFacetText(Fld_CapDescription2, formData.de("CAP_DSC2") , "X50");
	 	addFacetText(Fld_CapDescription3, formData.de("CAP_DSC3") , "X50");         
	 	
	 	// Values pair with labels by position: "0" is No, "1" is Yes, and "" has a null label for
	 	// a flag that is not set.
	 	VisualFacetJComboBox cbx=
	 	new VisualFacetJComboBox( formData.de("CAP_LIC"), Fld_CapLic,
	 	    new String[]{"0","1", ""}, new String[]{"No", "Yes", null});
	 	  addVisualFacet(cbx);
	 }

	 /**
	  * Rules
	  */

	public void initRules()
    {
        //This rule locks the code field and the starting date if the stored code is not empty
		CellVerifierRule chkLockFieldRule = new CellVerifierRule()
		{
			// Called with the row being checked; it never rejects new_value and only changes the
			// state of the code and starting date fields.
			public void verify(Object new_value, RestrictedDataPage page, int row, int column)
			{
				TableRow row_values = (TableRow)page.get(row);
				D_UNCAPTAB doc = (D_UNCAPTAB)VP_Cap.this.getDocument();


				// The stored original value decides, not the edited one. A row that was saved with
				// a code stays locked even while its code cell is edited. A new row, whose
				// original code is null or empty, stays open.
				if ((row_values.getOriginal(doc.getColumnIndex("CAP_COD"))!= null) && !"".equals(row_values.getOriginal(doc.getColumnIndex("CAP_COD")))  )
				{
					Fld_CapCode.setEnabled(false); //It's impossible to change the code
					Fld_CapCode.setEditable(false);
					Fdt_StartingDate.setEnabled(false); //It's impossible to change the starting date
				}
				else
				{
					Fld_CapCode.setEnabled(true); //Activate code field
					Fld_CapCode.setEditable(true);
					Fdt_StartingDate.setEnabled(true); //Activate starting date
					Fdt_StartingDate.setEditable(true);
				}
			}
		};
		// Add the CellVerifierRule Object on the code column
		D_UNCAPTAB doc = (D_UNCAPTAB)getDocument();
		// Registered on the code column so the lock state is checked again whenever a code cell is
		// verified.
		doc.addCellVerifierAtColumn(doc.getColumnIndex("CAP_COD"),chkLockFieldRule);

		// Add the CellVerifierRule Object at the column index equal to the column count
		doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
	
	/**
	 * Manage i18n
	 */
	private static String lng(String property){
		return IntlObj.createMessage("un.asyref",  property);		
	}
	
	transient Border border = null;
	  
    

}
