/*
 * Editing page for one country and transport-mode pair. It holds two combo boxes for the codes and
 * start and end date pickers. The constructor applies page styling and localized controls.
 * initFacets binds the combos to CTY_COD and MOT_COD together with the UN_CTY_TAB and UN_MOT_TAB
 * tables taken from the document, and binds the dates to VALID_FROM and VALID_TO. initRules
 * registers one cell verifier that locks both code combos and the start date for rows whose
 * original country code is set. The same control instances are shared by the layout, the bindings
 * and the verifier.
 */
package un.asyref.UNCTYMOT.client;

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

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCTYMOT.C_UNCTYMOT;
import un.asyref.UNCTYMOT.D_UNCTYMOT;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * 	<p>Semplice Visual Page di Editing.</p>
 */

public class VP_Ctymot extends VP_HTE_Ext implements C_UNCTYMOT {

  /**
   * Both codes use combo boxes, fed from reference tables in initFacets rather than typed freely.
   */
  private transient KComboBox Fld_CtyCode = new KComboBox();
  private transient KComboBox Fld_MotCode = new KComboBox();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();

  public VP_Ctymot () 
    {
      super();
      initVisualPage ();
      initVisualControlsI18n ();
    }

  public void initVisualPage () 
    {
    	// Width matches the 400-pixel title stripe laid across the top of the page.
    	this.setSize(400, 300);
      setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);

      setDefaultKTitleStripeColor(Color.WHITE, new Color(187,1,1,255), true);
      setDefaultKTitleStripeFont(new Font ("Arial", Font.BOLD, 12));
      setDefaultKTitleStripeBorder((Border)((AWVisualTemplate.borders).get(1)));
      setDefaultPageBorder (underlineFieldBorder); 
      // TEXT
      setDefaultFocusedJTextFieldColor (new Color (0,0,51,255), new Color(222,222,253,255), true);
      setDefaultJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(1)));
      setDefaultJTextFieldColor (new Color (0,0,51,255), new Color (235,233,237,255), false);
      setDefaultErrorJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(2)));
      setDefaultErrorJTextFieldColor (new Color (0,0,51,255), new Color (255,159,159,255), false);
      setDefaultWarningJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(3)));
      setDefaultWarningJTextFieldColor (new Color (0,0,51,255), new Color (255,255,153,255), false);
      setDefaultFocusedJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(4)));
      setDefaultFocusedErrorJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(4)));
      setDefaultFocusedErrorJTextFieldColor (new Color (0,0,51,255), new Color(247,210,247, 255), true);
      setDefaultFocusedWarningJTextFieldBorder ((Border)((AWVisualTemplate.borders).get(4)));
      setDefaultFocusedWarningJTextFieldColor (new Color (0,0,51,255), new Color (247,210,247, 255), true);
      // LABEL
      setDefaultJLabelFont (new Font ("Arial", Font.BOLD, 12));
      setDefaultJLabelColor (new Color (0,91,57), Color.black, false);
      setDefaultJLabelBorder ((Border)((AWVisualTemplate.borders).get(0)));


    }

  public void initVisualControls ()
    {

		addTitleStripe (0, 4, 400, 24, lng("Mode Of Transport & Countries"));
      // Code labels are 100 pixels wide, wider than the 84-pixel date labels, to fit the longer
      // captions.
      add (16, 32,100, 24, lng("Country code"));
      add (158, 32, 84, 24, lng("Starting date"));
      add (268, 32, 84, 24, lng("Ending date"));
      add (16, 92, 100, 24, lng("Mode of transport code"));
      // Both code combos are 60 pixels wide and sit under their labels at x=28.
      add (28, 64, 60, 20, Fld_CtyCode , lng("Country code"));
      add (170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
      add (280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
      add (28, 112, 60, 20, Fld_MotCode, lng("Mode of transport code"));

    }

  public void initFacets () 
    {
      super.initFacets ();
      // The cast ties this page to D_UNCTYMOT, which must supply both the Form dataset and the ht
      // tables used below.
      final D_UNCTYMOT doc =(D_UNCTYMOT) getDocument (); 
      final DataSet formData = doc.ds("Form");
      // The country combo is tied to the Form element CTY_COD and to the first UN_CTY_TAB table
      // handle, with the CTY_CODNAM name as the last argument; the transport combo follows the
      // same pattern with UN_MOT_TAB and MOT_CODNAM.
      addFacetHistorize (Fld_CtyCode, formData.de("CTY_COD"), doc.ht("UN_CTY_TAB",0), "CTY_CODNAM");
      addFacetHistorize (Fld_MotCode, formData.de("MOT_COD"), doc.ht("UN_MOT_TAB",0), "MOT_CODNAM");
      addFacetDate (Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
      // Only the end date uses the human-date binding; the start date uses the plain date binding.
      addFacetDateWithHumanDate (Fdt_EndingDate, formData.de("VALID_TO"), "Date");
    }
    
    
    
public void initRules () 
    {
     
// One verifier instance serves every column it is registered on, so it reads the row it is passed
// each time.
CellVerifierRule chkLockFieldRule = (new CellVerifierRule () {

      public void verify (Object checkedObject, RestrictedDataPage checkedDataPage, int row, int column)
      {
        TableRow r = checkedDataPage.get(row);
        final D_UNCTYMOT doc =(D_UNCTYMOT) getDocument ();
        final Date dt = new Date(System.currentTimeMillis());
 				
        // Only the original country code decides the lock, yet both codes are affected. A row
        // loaded with a country code gets both combos and the start date disabled. A row whose
        // original country code is null or "" gets them all enabled.
        if ((r.getOriginal(doc.getColumnIndex("CTY_COD"))!= null)&&(!"".equals(r.getOriginal(doc.getColumnIndex("CTY_COD"))))) {
		// FieldPairs that should be LOCKED when not changeable
          Fld_CtyCode.setEnabled(false);
          Fld_CtyCode.setEditable(false);
          Fld_MotCode.setEnabled(false);
          Fld_MotCode.setEditable(false);
          Fdt_StartingDate.setEnabled(false);
          
       } else {
        
          // Enabled and editable are both restored, so controls locked for an earlier row work
          // again for a new one.
          Fld_CtyCode.setEnabled(true);
          Fld_CtyCode.setEditable(true);
          Fld_MotCode.setEnabled(true);
          Fld_MotCode.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
	  
       }

      }
    });

       final D_UNCTYMOT doc =(D_UNCTYMOT) getDocument ();
       // The verifier is attached to both code columns, so it also runs when the transport-code
       // cell is checked.
       doc.addCellVerifierAtColumn(doc.getColumnIndex("CTY_COD"), chkLockFieldRule);
       doc.addCellVerifierAtColumn(doc.getColumnIndex("MOT_COD"), chkLockFieldRule);
       // also register on the index just past the last column
       doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
       
       
      
         
 }
  /**
   * Messages are resolved against the "un.asyref" resource domain.
   */
  private static String lng (String property) {
    return IntlObj.createMessage ("un.asyref", property);
  }
  /**
   * Package-private transient border, initialised to null.
   */
  transient Border border = null;
    

}
