/*
 * Edits one assignment of an officer to a transit shed: an officer code and a shed code, each
 * picked from a combo box backed by its reference table, plus a validity period set with two date
 * pickers. initVisualPage sets the styling, initVisualControls lays out the captions and controls,
 * and initFacets binds the four controls to the Form data set. initRules registers a verifier that
 * turns key-field editing on or off. The verifier and the facets work on the same control fields,
 * so the lock state set by the rule shows directly on the bound controls.
 */
package un.asyref.UNCOFSHD.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.swing.KComboBox;
import so.swing.KPopupBox;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCOFSHD.C_UNCOFSHD;
import un.asyref.UNCOFSHD.D_UNCOFSHD;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Cofshd extends VP_HTE_Ext implements  C_UNCOFSHD
{
  private  transient KComboBox Fld_OffCode = new KComboBox();
  private transient KComboBox Fld_TraShed = new KComboBox();
  
  private  transient KPopupBox Fdt_StartingDate = new KPopupBox();

  private  transient KPopupBox Fdt_EndingDate = new KPopupBox();

  public VP_Cofshd()
  {
    super();
    initVisualPage();
    initVisualControlsI18n();
  }

  @Override
  public void initVisualPage()
  {
    setSize(400, 300);
    setBackgroundImage(so.swing.IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
    setDefaultKTitleStripeColor( Color.WHITE, new Color( 187, 1, 1, 255 ), true );
    setDefaultKTitleStripeFont( new Font( "Arial", 1, 12 ) );
    setDefaultKTitleStripeBorder( (Border) (AWVisualTemplate.borders).get( 1 ) );
    setDefaultPageBorder( underlineFieldBorder );
    setDefaultFocusedJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 222, 222, 253, 255 ), true );
    setDefaultJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 1 ) );
    setDefaultJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 235, 233, 237, 255 ), false );
    setDefaultErrorJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 2 ) );
    setDefaultErrorJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 255, 159, 159, 255 ), false );
    setDefaultWarningJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 3 ) );
    setDefaultWarningJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 255, 255, 153, 255 ), false );
    setDefaultFocusedJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 4 ) );
    setDefaultFocusedErrorJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 4 ) );
    setDefaultFocusedErrorJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 247, 210, 247, 255 ), true );
    setDefaultFocusedWarningJTextFieldBorder( (Border) (AWVisualTemplate.borders).get( 4 ) );
    setDefaultFocusedWarningJTextFieldColor( new Color( 0, 0, 51, 255 ), new Color( 247, 210, 247, 255 ), true );
    setDefaultJLabelFont( new Font( "Arial", 1, 12 ) );
    setDefaultJLabelColor( new Color( 0, 91, 57 ), Color.black, false );
    setDefaultJLabelBorder( (Border) (AWVisualTemplate.borders).get( 0 ) );
  }

  public void initVisualControls()
  {
      addTitleStripe(0,4,400,24, lng("Customs officers and transit sheds") );

      add(16, 32, 84, 24, lng("Officer Code"));
      add(158, 32, 84, 24, lng("Starting date"));
      add(268, 32, 84, 24, lng("Ending date"));
      add(16, 92, 120, 24, lng("Transit shed code"));
      add(28, 64, 120, 20, Fld_OffCode, lng("Examining officer's code"));
      add(170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
      add(280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
      add(28, 112, 350, 20, Fld_TraShed, lng("Transit shed code"));
  }

  @Override
  public void initFacets()
  {
    // The base-class facets are set up before this page binds its own controls.
    super.initFacets();

    D_UNCOFSHD doc = (D_UNCOFSHD) getDocument();
    so.kernel.core.DataSet formData = doc.ds("Form");

    // A historize facet takes its choices from the reference table returned by doc.ht, with a
    // semicolon-separated column list. The list names the code column with its UN17 format and
    // then the name column, so each choice shows both code and name.
    addFacetHistorize( Fld_OffCode, formData.de("COF_COD"), doc.ht("UN_COF_TAB", 0),
    		   "COF_COD [UN17] * 120;COF_NAM 250");
    addFacetHistorize( Fld_TraShed, formData.de("SHD_COD"), doc.ht("UN_SHD_TAB", 0),
    "SHD_COD [UN17] * 100;SHD_NAM 250");
    
    
    addFacetDate( Fdt_StartingDate, formData.de("VALID_FROM"), "Date" );
    // Unlike the start date, the end date is bound with addFacetDateWithHumanDate.
    addFacetDateWithHumanDate( Fdt_EndingDate, formData.de("VALID_TO"), "Date" );
  }


  @Override
  public void initRules()
  {

    // Rows that already have a stored officer code are locked against key changes
    CellVerifierRule chkLockFieldRule = new  CellVerifierRule() {
		    // The incoming value and column are not read. Only the row index is used, to fetch the
		    // TableRow whose original values decide the lock.
		    public void verify(Object value, RestrictedDataPage page, int row, int column){
			TableRow r = page.get(row);
			
		      D_UNCOFSHD doc  = (D_UNCOFSHD) getDocument();
		      Date sys_date = new Date(System.currentTimeMillis());
		      
		      // This reads getOriginal rather than the current cell value, so typing into the
		      // officer code of a row that already had a code does not unlock it. Null and the
		      // empty string both count as no stored code.
		      if ( (r.getOriginal(doc.getColumnIndex("COF_COD")) == null) || ("".equals(r.getOriginal(doc.getColumnIndex("COF_COD")))) ) {
		    	  // With no stored code, the officer code, the shed code and the start date are
		    	  // all enabled and editable.
		    	  Fld_OffCode.setEnabled(true);
		    	  Fld_OffCode.setEditable(true);
		    	  Fld_TraShed.setEnabled(true);
		    	  Fld_TraShed.setEditable(true);
		    	  Fdt_StartingDate.setEnabled(true);
		    	  Fdt_StartingDate.setEditable(true);
		    	  
		    	  
		    	  
		      } else {
		    	  // With a stored code, the same three controls are disabled.
		    	  Fld_OffCode.setEnabled(false);
		    	  Fld_OffCode.setEditable(false);
		    	  Fld_TraShed.setEnabled(false);
		    	  Fld_TraShed.setEditable(false);
		    	  Fdt_StartingDate.setEnabled(false);
		    	  
		      }	     
		     
		    }
		  };
		    
	    D_UNCOFSHD doc  = (D_UNCOFSHD) getDocument();
	    // One verifier instance is registered on the officer code column, on the shed code column
	    // and at the index equal to the column count. Verifying any of these re-evaluates the lock
	    // state for that row.
	    doc.addCellVerifierAtColumn( doc.getColumnIndex("COF_COD"), chkLockFieldRule );
	    doc.addCellVerifierAtColumn( doc.getColumnIndex("SHD_COD"), chkLockFieldRule );
	    doc.addCellVerifierAtColumn( doc.getColumnCount(), chkLockFieldRule );
  }
  
  private static java.lang.String lng(java.lang.String property) {return so.i18n.IntlObj.createMessage("un.asyref",property); }


transient Border border = null;

} // end of class //
