/*
 * Detail form for one action row: a code, a description and start and end dates, bound to elements
 * of the document's Form data set. The constructor styles the page before building the i18n
 * controls. initRules installs a cell verifier. When the current row's original code is non-empty,
 * it disables the code and starting date controls; otherwise it re-enables them, so the code of a
 * stored row is not edited from this form.
 */
package un.asyref.UNACTTAB.client;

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
import un.asyref.UNACTTAB.C_UNACTTAB;
import un.asyref.UNACTTAB.D_UNACTTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Act extends VP_HTE_Ext implements C_UNACTTAB {
	
	/**
	 * These controls are created directly rather than taken from a pool, and the two dates are
	 * popup boxes.
	 */
	private transient KTextField Fld_ActCode = new KTextField();
	private transient KTextField Fld_ActDescription = new KTextField();
	private transient KPopupBox Fdt_StartingDate=new KPopupBox();
	private transient KPopupBox Fdt_EndingDate=new KPopupBox();
	
	
	public VP_Act() {
	    // Styling comes first so the page defaults are already set when initVisualControlsI18n
	    // adds the controls.
	    initVisualPage();
		initVisualControlsI18n();
	}
	
	@Override
	public void initVisualPage() {
	    setSize(400,300);
	    // The background image is given the same second argument, 3, that VD_PRBLKTAB uses.
	    setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);
	    setDefaultKTitleStripeColor( Color.WHITE , new Color(0xBB0101) , true ); // RED
	    setDefaultKTitleStripeFont( new Font( "Arial" , Font.BOLD, 12 ));
	    // Borders come by index from the shared AWVisualTemplate.borders list: 1 for the title and
	    // plain fields, 2 for error, 3 for warning, 4 for every focused state and 0 for labels.
	    setDefaultKTitleStripeBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    setDefaultPageBorder( underlineFieldBorder );
	    setDefaultFocusedJTextFieldColor( new Color(0    ,   0,  51), new Color(222, 222, 253) , true );
	    setDefaultJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(1)) );
	    setDefaultJTextFieldColor( new Color(0, 0, 51), new Color(235, 233, 237) , false );
	    setDefaultErrorJTextFieldBorder( ((Border) AWVisualTemplate.borders.get(2)) );
	    setDefaultErrorJTextFieldColor( new Color(0, 0, 51),new Color(255, 159, 159) , false);
	    setDefaultWarningJTextFieldBorder(((Border)AWVisualTemplate.borders.get(3)));
      setDefaultWarningJTextFieldColor(new Color(0, 0, 51),new Color(255, 255, 153),false);
	    setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    // Focused error and focused warning use the same pale purple background.
	    setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	    setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51),new Color(247, 210, 247),true);
	    setDefaultJLabelFont( new Font( "Arial" , Font.BOLD , 12)  );
	    setDefaultJLabelColor( new Color(0,91,57), Color.black, false);
	    setDefaultJLabelBorder( (Border)AWVisualTemplate.borders.get(0) );
	  }	
	

	public void initVisualControls() {
	    // add the main title		
		addTitleStripe(0,4,400,24, lng("Action"));
	
	    // add the prompts and dockers	
		  this.add( 16, 32,84,24, lng("Code"));
	    // Prompts sit at y 32 and their fields at y 64, each field 12 px right of its prompt; the
	    // description prompt and field follow at 92 and 112.
	    this.add(158, 32,84,24,lng("Starting date"));
	    this.add(268, 32,84,24,lng("Ending date"));		  
	    this.add( 16, 92,84,24,lng("Description"));
	
	    // add the books
	   this.add(28, 64,30,20, Fld_ActCode, lng("Activity, code"));  
	   this.add(170,64,100,20,Fdt_StartingDate,lng("Starting date"));  
	   this.add(280,64,100,20,Fdt_EndingDate,lng("Ending date"));  
	   this.add(28,112,390,20, Fld_ActDescription, lng("Activity, description")); 
  }

	@Override
	public void initFacets() {
	  // The inherited facets are bound before these four.
	  super.initFacets();
	  Document doc = getDocument(); 
	  // All four controls bind to elements of the Form data set of the current document.
	  DataSet formData = doc.ds("Form");
	  addFacetText(Fld_ActCode, formData.de("ACT_COD"), "UN2");
	  addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
	  // The ending date uses the human-date facet, while the starting date uses the plain Date
	  // facet.
	  addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");
	  addFacetText(Fld_ActDescription, formData.de("ACT_DSC"), "X35");
  }
  
	@Override
	public void initRules() {		
	  // locks the code and starting date once the row has a stored code
	  CellVerifierRule chkLockFieldRule = new CellVerifierRule() { 
	  	// The check reads the row's original ACT_COD value, not the edited one. A row loaded with
	  	// a stored code gets its code and starting date controls disabled. A new row, whose
	  	// original code is null or an empty string, keeps them enabled even after a code is typed.
	  	public void verify(Object value, RestrictedDataPage page, int row, int column) {
          TableRow r=page.get(row);
          // Casting through Object lets the page's document be used as D_UNACTTAB to look up
          // column indexes.
          D_UNACTTAB doc=(D_UNACTTAB) (Object) VP_Act.this.getDocument();
          if(r.getOriginal(doc.getColumnIndex("ACT_COD"))!=null && !"".equals(r.getOriginal(doc.getColumnIndex("ACT_COD")))) {
          	Fld_ActCode.setEnabled(false);
          	Fld_ActCode.setEditable(false);
          	Fdt_StartingDate.setEnabled(false);
          } else {
            Fld_ActCode.setEnabled(true);
          	Fld_ActCode.setEditable(true);
          	Fdt_StartingDate.setEnabled(true);
          	Fdt_StartingDate.setEditable(true);
          }
	  	}
	  };
	
    D_UNACTTAB doc=(D_UNACTTAB) (Object) getDocument();
	  // The same verifier is registered on the ACT_COD column and also at the index equal to
	  // getColumnCount().
	  doc.addCellVerifierAtColumn(doc.getColumnIndex("ACT_COD"),chkLockFieldRule);
	  doc.addCellVerifierAtColumn(doc.getColumnCount(),chkLockFieldRule);
	}
	
	private static String lng( String property ) {
		return IntlObj.createMessage("un.asyref", property);
	}
	
	transient Border border = null;
}
