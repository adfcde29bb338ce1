/*
 * Form page for one taxation-list/company row. The constructor applies the styling defaults and
 * then runs the inherited initVisualControlsI18n. initFacets binds the list-code combo, the two
 * date popups and the company field to elements of the document's Form dataset. initRules attaches
 * a Company finder to CMP_COD and registers a cell verifier that locks or unlocks the key controls
 * for each row. The four control fields are shared by the layout, the bindings and that verifier.
 */
package un.asyref.UNTAXCMP.client;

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
import un.asyref.UNAGRCMP.R_Init_Finder_Historized;
import un.asyref.UNTAXCMP.C_UNTAXCMP;
import un.asyref.UNTAXCMP.D_UNTAXCMP;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Tax extends VP_HTE_Ext implements C_UNTAXCMP {

/**
 * These controls are placed in initVisualControls, bound in initFacets and enabled or disabled by
 * the verifier in initRules. They are transient, so they are left out of serialization.
 */
private transient KComboBox Fld_LstCode=new KComboBox();
private transient KTextField Fld_CmpCode=new KTextField();
private transient KPopupBox Fdt_StartingDate=new KPopupBox();
private transient KPopupBox Fdt_EndingDate=new KPopupBox();

	
	public VP_Tax() {
		// Styling defaults are set before initVisualControlsI18n runs, so they are already in
		// place when that inherited step executes.
		super();
		initVisualPage();
		initVisualControlsI18n();
	}

	public void initVisualPage() {
		
		// The 400-pixel width matches the title stripe placed at x 0 with width 400 in
		// initVisualControls.
		this.setSize(400, 300);
		this.setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
		this.setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255),true);
		this.setDefaultKTitleStripeFont(new Font("Arial", Font.BOLD, 12));
		// Borders come from AWVisualTemplate.borders by index. Index 0 is for labels, 1 for the
		// stripe and plain fields, 2 for error, 3 for warning and 4 for every focused state.
		this.setDefaultKTitleStripeBorder( (Border) AWVisualTemplate.borders.get(1));
		this.setDefaultPageBorder(underlineFieldBorder);
		this.setDefaultFocusedJTextFieldColor( new Color(0, 0, 51, 255), new Color(222, 222, 253, 255),true);
		this.setDefaultJTextFieldBorder( (Border) AWVisualTemplate.borders.get(1));
		this.setDefaultJTextFieldColor(new Color(0, 0, 51, 255), new Color(235, 233, 237, 255), false);
		this.setDefaultErrorJTextFieldBorder( (Border) AWVisualTemplate.borders.get(2));
		this.setDefaultErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 159, 159, 255), false);
		this.setDefaultWarningJTextFieldBorder( (Border) AWVisualTemplate.borders.get(3));
		this.setDefaultWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(255, 255, 153, 255), false);
		this.setDefaultFocusedJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedErrorJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4));
		// Focused error and focused warning fields share the same background colour, so they look
		// the same while focused.
		this.setDefaultFocusedErrorJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		this.setDefaultFocusedWarningJTextFieldBorder( (Border) AWVisualTemplate.borders.get(4));
		this.setDefaultFocusedWarningJTextFieldColor(new Color(0, 0, 51, 255), new Color(247, 210, 247, 255), true);
		this.setDefaultJLabelFont(new Font("Arial", Font.BOLD, 12));
		this.setDefaultJLabelColor(new Color(0, 91, 57), Color.black, false);
		this.setDefaultJLabelBorder( (Border) AWVisualTemplate.borders.get(0));
	
	}

	public void initVisualControls() {
		
		// Arguments are x, y, width and height. Labels sit at y 32 with their fields at y 64, and
		// the company label at y 92 sits above its field at y 112.
		this.addTitleStripe(0,4,400,24,lng("Taxation Lists and Company"));
		this.add(16,32,124,24,lng("Taxation List code"));
		this.add(158,32,84,24,lng("Starting date"));
		this.add(268,32,84,24,lng("Ending date"));		
		this.add(16,92,90,24,lng("Company code"));
		this.add(28,64,130, 20, Fld_LstCode,lng("Taxation List code"));
		this.add(170,64,100,20,Fdt_StartingDate,lng("Starting date"));
		this.add(280,64,100,20,Fdt_EndingDate,lng("Ending date"));
		this.add(28,112,350, 20, Fld_CmpCode,lng("Company code"));
	}
	
	public void initFacets() {
		super.initFacets();
		D_UNTAXCMP doc=(D_UNTAXCMP)(Object)getDocument();
		DataSet formData=doc.ds("Form");
		// The combo is bound to LST_COD using doc.ht("UN_TAX_LST", 0) and a spec string that names
		// LST_COD and LST_DSC.
		this.addFacetHistorize(Fld_LstCode, formData.de("LST_COD"), doc.ht("UN_TAX_LST", 0),"LST_COD [UN17] * 130; LST_DSC 320");
		this.addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
		// Only the ending date uses the human-date variant. The starting date uses plain
		// addFacetDate.
		this.addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");		
		this.addFacetText(Fld_CmpCode,formData.de("CMP_COD"),"CmpCod");
	}
   
	  public void initRules() {
				D_UNTAXCMP doc = (D_UNTAXCMP)(Object) getDocument();
				// Here the Form dataset is reached through the "normal" dataset. The finder rule
				// below also takes the WDE element from that same dataset.
				DataSet formData = doc.ds("normal").ds("Form");
				formData.de("CMP_COD").setAttachedFinder("Company", "code", "Company");
				formData.de("CMP_COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(doc.ds("normal").de("WDE")));
				
				// Key fields are locked once the row already has a stored list code
				CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
						   // The value and col arguments are unused, and only the row's original
						   // LST_COD decides the outcome. For example, a stored row with original
						   // "T1" disables the list code, company code and starting date controls.
						   // A new row whose original is null or "" re-enables all three and makes
						   // them editable.
						   public void verify(Object value, RestrictedDataPage page, int row, int col) {
								     TableRow r = page.get(row);
								     D_UNTAXCMP doc = (D_UNTAXCMP)(Object) getDocument();
								     Date currentDate=new Date(System.currentTimeMillis());
								     if (r.getOriginal(doc.getColumnIndex("LST_COD")) != null && !"".equals(r.getOriginal(doc.getColumnIndex("LST_COD")))) {
								         Fld_LstCode.setEnabled(false);
								         Fld_LstCode.setEditable(false);
								         Fld_CmpCode.setEnabled(false);
								         Fld_CmpCode.setEditable(false);
								         Fdt_StartingDate.setEnabled(false);
								     }
								     else {
								         Fld_LstCode.setEnabled(true);
								         Fld_LstCode.setEditable(true);
								         Fld_CmpCode.setEnabled(true);
								      	  Fld_CmpCode.setEditable(true);
								         Fdt_StartingDate.setEnabled(true);
									     Fdt_StartingDate.setEditable(true);
								     }
						   }
				 };				 
				 // One shared rule instance is registered at three column indexes: LST_COD,
				 // CMP_COD and the index equal to getColumnCount().
				 doc.addCellVerifierAtColumn(doc.getColumnIndex("LST_COD"), chkLockFieldRule);
				 doc.addCellVerifierAtColumn(doc.getColumnIndex("CMP_COD"), chkLockFieldRule);
		         doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule); 
		}
	/**
	 * Keys are resolved in the same "un.asyref" message bundle that the editor classes use.
	 */
	private static String lng(String key) {
		return IntlObj.createMessage("un.asyref",key);
	}
	transient Border border=null;
  }
