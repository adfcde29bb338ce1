/*
 * Builds the agreements form page and keeps it in step with the selected row. The constructor runs
 * initVisualPage for style defaults and then initVisualControlsI18n. initVisualControls places the
 * widgets, initFacets binds them to the Form data set, and initRules hooks one cell verifier to
 * the code columns. All three share the same widget fields, so the verifier can fill the two
 * description labels and switch fields on or off directly.
 */
package un.asyref.UNAGRTAB.client;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.border.Border;

import so.hte.CellVerifierRule;
import so.hte.D_HTE;
import so.hte.RestrictedDataPage;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.ClientHTVerifier;
import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KPopupBox;
import so.swing.KTextField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNAGRTAB.C_UNAGRTAB;
import un.asyref.UNAGRTAB.D_UNAGRTAB;
import un.asyref.ext.client.VP_HTE_Ext;

  public class VP_Agr extends VP_HTE_Ext implements C_UNAGRTAB {

    /**
     * Widgets are created with the page and reused by the layout, the data bindings and the
     * verifier; the two combos pick codes from history tables.
     */
    private transient KTextField Fld_AgrCode = new KTextField();
    private transient KTextField Fld_AgrDsc = new KTextField();
    private transient KComboBox Fld_Cp3Cod = new KComboBox();
    private transient KComboBox Fld_RulCod = new KComboBox();
    private transient KTextField Fld_ComDet = new KTextField();
    private transient KTextField Fld_AgrDel = new KTextField();

    /**
     * Popup date pickers for VALID_FROM and VALID_TO.
     */
    private transient KPopupBox Fdt_StartingDate = new KPopupBox();
    private transient KPopupBox Fdt_EndingDate = new KPopupBox();
    /**
     * Labels not bound to data; the verifier sets them to the description of the chosen additional
     * code or rule code, or clears them.
     */
    private transient JLabel jlabelCp3Dsc = new JLabel();
    private transient JLabel jlabelRulDsc = new JLabel();

    public VP_Agr() {
      initVisualPage();
      initVisualControlsI18n();
    }

    /**
     * Sets page-wide style defaults before any control is added. Text fields get a border and
     * background for each state (normal, error, warning and focused), all with the same dark blue
     * text.
     */
    public void initVisualPage() {
      setSize(400, 300);
      setBackgroundImage(IconResourcer.getIcon("img/Bg_Book.jpg"), 3);
      setDefaultKTitleStripeColor(Color.WHITE, new Color(0xbb, 0x01, 0x01, 0xff), true);
      setDefaultKTitleStripeFont(new Font("Arial", 1, 12));
      setDefaultKTitleStripeBorder ((Border) AWVisualTemplate.borders.get(1));
      setDefaultPageBorder(underlineFieldBorder);
      setDefaultFocusedJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xde, 0xde, 0xfd, 0xff), true);

      setDefaultJTextFieldBorder ((Border) AWVisualTemplate.borders.get(1));
      setDefaultJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xeb, 0xe9, 0xed, 0xff), false);
      setDefaultErrorJTextFieldBorder ((Border) AWVisualTemplate.borders.get(2));
      setDefaultErrorJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xff, 0x9f, 0x9f, 0xff), false);
      setDefaultWarningJTextFieldBorder ((Border) AWVisualTemplate.borders.get(3));
      setDefaultWarningJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xff, 0xff, 0x99, 0xff), false);
      setDefaultFocusedJTextFieldBorder ((Border) AWVisualTemplate.borders.get(4));
      setDefaultFocusedErrorJTextFieldBorder ((Border) AWVisualTemplate.borders.get(4));
      setDefaultFocusedErrorJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xf7, 0xd2, 0xf7, 0xff), true);
      setDefaultFocusedWarningJTextFieldBorder ((Border) AWVisualTemplate.borders.get(4));
      setDefaultFocusedWarningJTextFieldColor(new Color(0x00, 0x00, 0x33, 0xff), new Color(0xf7, 0xd2, 0xf7, 0xff), true);

      setDefaultJLabelFont(new Font("Arial", 1, 12));
      setDefaultJLabelColor(new Color(0x00, 0x5b, 0x39), Color.black, false);
      setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));

    }

    public void initVisualControls() {

      // Absolute layout with x, y, width and height; each caption sits a little above its field,
      // for example the code caption at y 39 over the code field at y 62.
      addTitleStripe(0, 4, 209, 24, lng("Agreements"));
      add(16, 39, 55, 20, lng("Code"));
      add(130, 39, 90, 20, lng("Description"));
      add(446, 39, 90, 20, lng("Starting date"));
      add(565, 39, 90, 20, lng("Ending date"));
      add(16, 98, 110, 20, lng("Additional Code"));
      add(210, 98, 90, 20, lng("Description"));
      add(16, 161, 120, 20, lng("Rule Code"));
      add(210, 161, 120, 20, lng("Description"));
      add(440, 98, 120, 20, lng("Commodity Details"));
      add(16, 224, 120, 20, lng("Agreement Delay"));

      // Each widget is added with a localized name string.
      add(16, 62, 84, 20, Fld_AgrCode, lng("Agreement, code"));
      add(124, 62, 300, 20, Fld_AgrDsc, lng("Agreement, Description"));
      add(440, 62, 100, 20, Fdt_StartingDate, lng("Starting date"));
      add(559, 62, 100, 20, Fdt_EndingDate, lng("Ending date"));
      add(16, 125, 166, 20, Fld_Cp3Cod, lng("Additional Code"));
      add(205, 125, 200, 20,jlabelCp3Dsc, lng("Additional Code Description"));
      add(16, 186, 120, 20, Fld_RulCod, lng("Rule Code"));
      add(205, 186, 166, 20,jlabelRulDsc, lng("Rule Description"));
      add(437, 125, 166, 20, Fld_ComDet, lng("Commodity Details"));
      add(16, 247, 60, 20, Fld_AgrDel, lng("Agreement Delay"));
    }

    public void initFacets() {
      super.initFacets();

      // Binds every widget except the two description labels to an element of the Form data set,
      // using the same format codes as the table.
      D_UNAGRTAB doc = (D_UNAGRTAB)getDocument();
      DataSet formData  = doc.ds("Form");

      addFacetText       (Fld_AgrCode, formData.de("AGR_COD"), "UN17");
      addFacetText       (Fld_AgrDsc, formData.de("AGR_DSC"), "X35");
      addFacetDate       (Fdt_StartingDate,   formData.de("VALID_FROM"), "Date");
      // Only the end date uses the human-date binding; the start date uses the plain date binding.
      addFacetDateWithHumanDate       (Fdt_EndingDate, formData.de("VALID_TO"), "Date");
      // The combos are filled from the history tables UN_CP3_TAB and UN_RUL_TAB, with a layout
      // string naming the code and description columns shown.
      addFacetHistorize  (Fld_Cp3Cod, formData.de("CP3_COD"), doc.ht("UN_CP3_TAB", 0), "CP3_COD [UN5] * 30; CP3_DSC 600;");
      addFacetHistorize  (Fld_RulCod, formData.de("RUL_COD"), doc.ht("UN_RUL_TAB", 0), "RUL_COD [UN17] * 100; RUL_DSC 320;");
      addFacetText       (Fld_ComDet, formData.de("SEL_HSC"), "X4000");
      // The delay is entered as an integer here.
      addFacetNumeric    (Fld_AgrDel, formData.de("AGR_DEL"), "INT");

    }

    public void initRules() {

      // refreshes the description labels and locks the key fields of saved rows
      CellVerifierRule chkLockFieldRule = new CellVerifierRule() {
        // Ignores value and column and re-derives everything from the whole row, so one rule
        // serves every registered column. Each run does two table lookups at the current time, so
        // the descriptions follow the validity in force now.
        public void verify(Object value, RestrictedDataPage page, int row, int column) {
          TableRow r = page.get(row);

          D_UNAGRTAB doc = (D_UNAGRTAB) VP_Agr.this.getDocument();
          Date now = new Date(System.currentTimeMillis());
          HTVerifier verifier = ClientHTVerifier.getHTVerifier(doc);

          String Cp3Dsc = null;

          boolean found  = verifier.contains("UN_CP3_TAB", now,
                                             new String[] {
                                             "CP3_COD"},
                                             new Object[] {
                                             r.get(doc.getColumnIndex("CP3_COD"))});
          // A code with no currently valid entry clears the label instead of leaving a stale
          // description.
          if (found) {
            Cp3Dsc = (String) verifier.find("UN_CP3_TAB", now, "CP3_DSC", "CP3_COD",
                                                      r.get(doc.getColumnIndex("CP3_COD"))).next();
            jlabelCp3Dsc.setText(Cp3Dsc);
          } else { jlabelCp3Dsc.setText(null); }

          String RulDsc = null;

          boolean found1 = verifier.contains("UN_RUL_TAB", now, new String[] { "RUL_COD"}, new Object[] { r.get(doc.getColumnIndex("RUL_COD"))});
          if (found1) {
            RulDsc = (String) verifier.find("UN_RUL_TAB", now, "RUL_DSC", "RUL_COD",r.get(doc.getColumnIndex("RUL_COD"))).next();
            jlabelRulDsc.setText(RulDsc);
          }
          else { jlabelRulDsc.setText(null); }

          // A row whose AGR_COD was originally null or empty has never been saved, so the key and
          // start date stay editable. Once the row is saved, the code field and start date are
          // disabled, which fixes AGR_COD and VALID_FROM for existing rows.
          if (r.getOriginal(doc.getColumnIndex("AGR_COD")) == null || "".equals(r.getOriginal(doc.getColumnIndex("AGR_COD")))) {
    	    Fld_AgrCode.setEnabled(true);
            Fld_AgrCode.setEditable(true);
            Fdt_StartingDate.setEnabled(true);
            Fdt_StartingDate.setEditable(true);
          } else {
    	    Fld_AgrCode.setEnabled(false);
            Fld_AgrCode.setEditable(false);
            Fdt_StartingDate.setEnabled(false);
        }
        // The additional code and the rule code exclude each other: once one is filled, the other
        // combo is disabled. When a code is empty, the other combo is enabled again.
        if (r.get(doc.getColumnIndex("CP3_COD")) == null || "".equals(r.get(doc.getColumnIndex("CP3_COD")))) {
          Fld_RulCod.setEnabled(true);
          Fld_RulCod.setEditable(true);
        } else {
    	  Fld_RulCod.setEnabled(false);
          Fld_RulCod.setEditable(false);
        }
        if (r.get(doc.getColumnIndex("RUL_COD")) == null || "".equals(r.get(doc.getColumnIndex("RUL_COD")))) {
          Fld_Cp3Cod.setEnabled(true);
          Fld_Cp3Cod.setEditable(true);
        } else {
    	  Fld_Cp3Cod.setEnabled(false);
          Fld_Cp3Cod.setEditable(false);
        }
        }
      };

      // The rule runs when AGR_COD, CP3_COD or RUL_COD changes, and also for the index equal to
      // the column count, one past the last column. Re-running on CP3_COD and RUL_COD keeps the
      // mutual exclusion of the two combos current as either code is edited.
      D_UNAGRTAB doc = (D_UNAGRTAB)getDocument();

      D_HTE t = doc;
      doc.addCellVerifierAtColumn(t.getColumnIndex("AGR_COD"), chkLockFieldRule);
      doc.addCellVerifierAtColumn(t.getColumnCount(), chkLockFieldRule);
      doc.addCellVerifierAtColumn(t.getColumnIndex("CP3_COD"), chkLockFieldRule);
      doc.addCellVerifierAtColumn(t.getColumnIndex("RUL_COD"), chkLockFieldRule);

    }

    /**
     * Static twin of VD_UNAGRTAB.lng, reading the un.asyref message resources.
     */
    private static String lng(String property) {
      return IntlObj.createMessage("un.asyref", property);
    }

    transient Border border = null;
}
