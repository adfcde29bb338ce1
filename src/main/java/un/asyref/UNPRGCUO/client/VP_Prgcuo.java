/*
 * Builds the detail form for one program-to-customs-office link. The constructor creates two combo
 * boxes and two date popups, then sets the page styling and localized labels. initFacets binds the
 * combos to PRG_COD and CUO_COD of the Form data set, each drawing its choices from a reference
 * table, and binds the popups to VALID_FROM and VALID_TO. initRules registers one cell verifier
 * that locks or unlocks the key fields, depending on whether the row already had a stored program
 * code.
 */
package un.asyref.UNPRGCUO.client;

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
import un.asyref.UNPRGCUO.C_UNPRGCUO;
import un.asyref.UNPRGCUO.D_UNPRGCUO;
import un.asyref.ext.client.VP_HTE_Ext;

public class VP_Prgcuo extends VP_HTE_Ext implements C_UNPRGCUO {

  /**
   * Kept as fields because the verifier in initRules toggles their enabled state long after
   * layout.
   */
  private transient KComboBox Fld_PrgCode;
  private transient KComboBox Fld_CusOfficeCode;
  private transient KPopupBox Fdt_StartingDate;
  private transient KPopupBox Fdt_EndingDate;


  public VP_Prgcuo() {
     Fld_PrgCode = new KComboBox();
     Fld_CusOfficeCode = new KComboBox();
     Fdt_StartingDate = new KPopupBox();
     Fdt_EndingDate = new KPopupBox();
       initVisualPage();
	   initVisualControlsI18n();
  }

  public void initVisualPage(){
   setSize(400,300);

   setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"),3);

   // Colours are given as foreground then background, for example white text on dark red for the
   // title stripe.
   setDefaultKTitleStripeColor(Color.white, new Color(187,1,1), true);
	 setDefaultKTitleStripeFont(new Font("Arial",1,12));
	 setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(1));

   setDefaultPageBorder(underlineFieldBorder);

	 setDefaultFocusedJTextFieldColor(new Color(0,0,51), new Color(222,222,253), true);
	 setDefaultJTextFieldBorder((Border)AWVisualTemplate.borders.get(1));
	 setDefaultJTextFieldColor(new Color(0,0,51), new Color(235,233,237), false);
	 setDefaultErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(2));
	 setDefaultErrorJTextFieldColor(new Color(0,0,51), new Color(255,159,159), false);
	 setDefaultWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(3));
	 setDefaultWarningJTextFieldColor(new Color(0,0,51), new Color(255,255,153), false);

	 setDefaultFocusedJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));

	 setDefaultFocusedErrorJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	 setDefaultFocusedErrorJTextFieldColor(new Color(0,0,51), new Color(247,210,247), true);

	 setDefaultFocusedWarningJTextFieldBorder((Border)AWVisualTemplate.borders.get(4));
	 setDefaultFocusedWarningJTextFieldColor(new Color(0,0,51), new Color(247,210,247), true);

	 setDefaultJLabelFont(new Font("Arial",1,12));
	 setDefaultJLabelColor(new Color(0,91,57), Color.black, false);
	 setDefaultJLabelBorder((Border)AWVisualTemplate.borders.get(0));


  }

  /**
   * Places the labels on the row at y=39 and the fields on the row at y=62, each field roughly
   * under its label: code at x=16, office at 124, start date at 240 and end date at 359.
   */
  public void initVisualControls() {
  // [%%ARELL:initVisualControls=replaceStart%]
   addTitleStripe(0,4,269,24,lng("Processing programs and CUO"));

   //Labels
   add(16,39,55,20,lng("Code"));
   add(128,39,90,20,lng("Office Code"));
   add(247,39,90,20,lng("Starting date"));
   add(363,39,90,20,lng("Ending date"));

   //Fields
   add(16,62,84,20,Fld_PrgCode,lng("Programs, code"));
   add(240,62,100,20,Fdt_StartingDate,lng("Starting date"));
   add(359,62,100,20,Fdt_EndingDate,lng("Ending date"));
   add(124,62,100,20,Fld_CusOfficeCode,lng("Customs Office Code"));




   // [%%ARELL:initVisualControls=replaceEnd%]
 }

  public void initFacets(){

	  super.initFacets();

      // [%%ARELL:initFacets=replaceStart%]
      D_UNPRGCUO doc = (D_UNPRGCUO)getDocument();

      DataSet formData = doc.ds("Form");

      // Each combo is tied to its Form element and to a reference table opened through doc.ht with
      // 0; the final string names the column of that table used by the combo.
      addFacetHistorize(Fld_PrgCode,formData.de("PRG_COD"),doc.ht("UN_PRG_TAB",0), "PRG_CODNAM");
      addFacetHistorize(Fld_CusOfficeCode,formData.de("CUO_COD"),doc.ht("UN_CUO_TAB",0), "CUO_CODNAM");
      // The start date uses the plain date facet and the end date uses the human-date variant,
      // both with the "Date" format.
      addFacetDate(Fdt_StartingDate,formData.de("VALID_FROM"),"Date");
      addFacetDateWithHumanDate(Fdt_EndingDate,formData.de("VALID_TO"),"Date");

// [%%ARELL:initFacets=replaceEnd%]

}

  public void initRules() {

      // Decides editability from the row's original PRG_COD rather than its current value. A row
      // loaded with a code therefore stays locked even if the code is edited, while a new row
      // keeps its key fields open. Example: a loaded row whose original code is ABC disables both
      // combos and the start date; a newly inserted row with a null or empty original code enables
      // them.
      CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
        public void verify(Object value, RestrictedDataPage page, int row, int column) {
            TableRow r = (TableRow)page.get(row);
            D_UNPRGCUO doc = (D_UNPRGCUO) getDocument();
            Date wdate = new Date(System.currentTimeMillis());
             // lock the key fields once the row has a stored program code
            if (r.getOriginal(doc.getColumnIndex("PRG_COD")) != null && !("".equals(r.getOriginal(doc.getColumnIndex("PRG_COD"))))) {
              Fld_PrgCode.setEnabled(false);
              Fld_PrgCode.setEditable(false);
              Fld_CusOfficeCode.setEnabled(false);
              Fld_CusOfficeCode.setEditable(false);
              Fdt_StartingDate.setEnabled(false);

            }
            else {
               Fld_PrgCode.setEnabled(true);
               Fld_PrgCode.setEditable(true);
               Fld_CusOfficeCode.setEnabled(true);
               Fld_CusOfficeCode.setEditable(true);
               Fdt_StartingDate.setEnabled(true);
               Fdt_StartingDate.setEditable(true);

            }
        }
      };

      D_UNPRGCUO doc = (D_UNPRGCUO) getDocument();
      // The same verifier runs on the program and office columns, and also at the index equal to
      // the column count.
      doc.addCellVerifierAtColumn(doc.getColumnIndex("PRG_COD"), chkLockFieldRule);
      doc.addCellVerifierAtColumn(doc.getColumnIndex("CUO_COD"), chkLockFieldRule);
      doc.addCellVerifierAtColumn(doc.getColumnCount(), chkLockFieldRule);

  }

   private static String lng(String property) {
      return IntlObj.createMessage("un.asyref", property);
   }
   // [%%ARELL:client=initVariables%]
  transient Border border = null;

}
