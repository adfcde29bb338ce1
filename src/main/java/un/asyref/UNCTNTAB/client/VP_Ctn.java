/*
 * Editing page for one container-type row. It holds a type field, a description field and start
 * and end date pickers, and binds each one to an element of the document's Form dataset. The
 * constructor applies the page styling and then the localized controls. initFacets links each
 * control to CTN_TYP, CTN_DSC, VALID_FROM or VALID_TO. initRules registers a cell verifier that
 * turns the type field and the start date on or off depending on the row's original CTN_TYP. The
 * same four control instances are used by the layout, the bindings and the verifier.
 */
package un.asyref.UNCTNTAB.client;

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
import un.asyref.UNCTNTAB.C_UNCTNTAB;
import un.asyref.UNCTNTAB.D_UNCTNTAB;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Ctn extends VP_HTE_Ext implements C_UNCTNTAB {

  private static final long serialVersionUID = 1L;
  
  /**
   * These controls are transient, so they are left out of serialized state; the same instances are
   * laid out, bound and locked below.
   */
  private transient KTextField Fld_CtnTyp = new KTextField();
  private transient KTextField Fld_CtnDescription = new KTextField();
  private transient KPopupBox Fdt_StartingDate = new KPopupBox();
  private transient KPopupBox Fdt_EndingDate = new KPopupBox();
  
  public VP_Ctn () 
    {
      super();
      initVisualPage ();
      initVisualControlsI18n ();
    }

  public void initVisualPage () 
    {
      // The 400-pixel width matches the title stripe added across the full page in
      // initVisualControls.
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
	addTitleStripe (0, 4, 400, 24, lng("Type of containers"));
      // Labels sit on the row at y=32 and their fields on the row at y=64; the description label
      // is at y=92 with its field at y=112.
      add (16, 32, 84, 24, lng("Type"));
      add (158, 32,84, 24, lng("Starting date"));
      add (268, 32,84, 24, lng("Ending date"));
      add (16, 92, 84, 24, lng("Description"));
      // The type field is only 30 pixels wide, against 350 for the description.
      add (28, 64, 30, 20, Fld_CtnTyp , lng("Type of container identifier"));
      add (170, 64, 100, 20, Fdt_StartingDate, lng("Starting date"));
      add (280, 64, 100, 20, Fdt_EndingDate, lng("Ending date"));
      add (28, 112, 350, 20, Fld_CtnDescription, lng("Type of container description"));
      
    }

  public void initFacets () 
    {
	// Superclass bindings are set up before this page's four bindings are added.
	super.initFacets ();
      final Document doc = getDocument (); 
      final DataSet formData = doc.ds("Form");
      // The format keys CtnTyp and CtnDsc are the same ones used for the matching table columns in
      // the editor definition.
      addFacetText (Fld_CtnTyp, formData.de("CTN_TYP"), "CtnTyp");
      addFacetText (Fld_CtnDescription, formData.de("CTN_DSC"), "CtnDsc");
      addFacetDate (Fdt_StartingDate, formData.de("VALID_FROM"), "Date");
      // The end date uses the human-date variant of the date binding, while the start date uses
      // the plain one.
      addFacetDateWithHumanDate (Fdt_EndingDate, formData.de("VALID_TO"), "Date");
      
    }
    
    
    
public void initRules () 
    {
     
// One verifier instance is shared by every column it is registered on, so it always rereads the
// row it is given.
CellVerifierRule chkLockFieldRule = (new CellVerifierRule () {

      public void verify (Object checkedObject, RestrictedDataPage checkedDataPage, int row, int column)
      {
        TableRow r = checkedDataPage.get(row);
        final D_UNCTNTAB doc = (D_UNCTNTAB)getDocument ();
 				
        // A row whose original CTN_TYP is neither null nor empty, for example one loaded with type
        // "A", gets its type and start date disabled. A row with a null or "" original gets them
        // enabled again.
        if ((r.getOriginal(doc.getColumnIndex("CTN_TYP")) != null)&&(!"".equals(r.getOriginal(doc.getColumnIndex("CTN_TYP"))))) {
		// FieldPairs that should be LOCKED when not changeable
          Fld_CtnTyp.setEnabled(false);
          Fld_CtnTyp.setEditable(false);
          Fdt_StartingDate.setEnabled(false);
          
       } else {
        
          // Both enabled and editable are set here, so a field locked for a previous row becomes
          // usable again for a new one.
          Fld_CtnTyp.setEnabled(true);
          Fld_CtnTyp.setEditable(true);
          Fdt_StartingDate.setEnabled(true);
          Fdt_StartingDate.setEditable(true);
	  
       }

      }
    });

       final D_UNCTNTAB doc = (D_UNCTNTAB)getDocument ();
       // Indexes are looked up by column name, so the verifier follows CTN_TYP even if the column
       // order changes.
       doc.addCellVerifierAtColumn(doc.getColumnIndex("CTN_TYP"), chkLockFieldRule);
       // also register on the index just past the last column
       doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);
       
       
      
         
 }
  private static String lng (String property) {
    return IntlObj.createMessage ("un.asyref", property);
  }
  /**
   * Package-private transient border, initialised to null.
   */
  transient Border border = null;
    

}
