/*
 * Rule that sets the report document's title from its chosen report type. It reads the integer in
 * normal.PAR.TYP, picks the entry at that index from a localized list of 80 report names, and
 * stores lng of that entry into TLE through tryToSetContent. The list mirrors REPORT_TYPE in
 * VP_RefTab_Report, and R_DoPrint writes the index read here, so all three must agree on the
 * numbering 0 to 79.
 */
package un.asyref.reports.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.reports.C_RefTab_Report;
import un.asyref.reports.D_RefTab_Report;
import un.asyref.reports.client.VD_RefTab_Report;

public class R_ReportTitle extends Rule implements C_RefTab_Report {

  private D_RefTab_Report doc;
  private VD_RefTab_Report vd;

  public R_ReportTitle(D_RefTab_Report doc, VD_RefTab_Report vd) {
    this.doc = doc;
    this.vd = vd;
  }

  /**
   * The incoming event is not inspected; the rule acts the same for any event it is applied to.
   */
  public void apply(KernelEvent e) {

    // Rebuilt on every apply, so each entry is localized afresh through lng with the current
    // messages. Order is the contract: position n here must name the same table as position n in
    // VP_RefTab_Report's list. Otherwise the title set below disagrees with the type shown in the
    // choice field.
    String[] REPORT_TYPE = {
            /* 0 */lng("Reference database - Country Report"),
            /* 1 */lng("Reference database - Customs offices Report"),
            /* 2 */lng("Reference database - Currencies Report"),
            /* 3 */lng("Reference database - Declarants Report"),
            /* 4 */lng("Reference database - Locode Report"),
            /* 5 */lng("Reference database - Table of actions (procedures)"),
            /* 6 */lng("Reference database - Agreements-Company"),
            /* 7 */lng("Reference database - Agreements"),
            /* 8 */lng("Reference database - Bank"),
            /* 9 */lng("Reference database - Carrier's agents"),
            /* 10 */lng("Reference database - Declarant's agents"),
            /* 11 */lng("Reference database - Attached documents"),
            /* 12 */lng("Reference database - Transactions (IN)"),
            /* 13 */lng("Reference database - Transactions (OUT)"),
            /* 14 */lng("Reference database - Bank branches"),
            /* 15 */lng("Reference database - Budget codes"),
            /* 16 */lng("Reference database - Measurement unit qualifiers"),
            /* 17 */lng("Reference database - General procedures"),
            /* 18 */lng("Reference database - Additional codes"),
            /* 19 */lng("Reference database - Extended procedures"),
            /* 20 */lng("Reference database - National fiscal procedures"),
            /* 21 */lng("Reference database - Previous procedures"),
            /* 22 */lng("Reference database - Models of declarations"),
            /* 23 */lng("Reference database - Transit sheds"),
            /* 24 */lng("Reference database - Transit sheds and companies"),
            /* 25 */lng("Reference database - Transit sheds and carriers"),
            /* 26 */lng("Reference database - Transit sheds and declarants"),
            /* 27 */lng("Reference database - Customs officers"),
            /* 28 */lng("Reference database - Customs officers and warehouses"),
            /* 29 */lng("Reference database - Customs officers and transit sheds"),
            /* 30 */lng("Reference database - Customs offices and modes of transp."),
            /* 31 */lng("Reference database - Carriers"),
            /* 32 */lng("Reference database - Companies"),
            /* 33 */lng("Reference database - Principals"),
            /* 34 */lng("Reference database - Warehouses"),
            /* 35 */lng("Reference database - Warehouses and companies"),
            /* 36 */lng("Reference database - Location in transit shed"),
            /* 37 */lng("Reference database - Fraud"),
            /* 38 */lng("Reference database - Country regions"),
            /* 39 */lng("Reference database - Exchange rates"),
            /* 40 */lng("Reference database - Processing programs"),
            /* 41 */lng("Reference database - Processing programs and CUO"),
            /* 42 */lng("Reference database - Tax codes"),
            /* 43 */lng("Reference database - Guarantee"),
            /* 44 */lng("Reference database - Type of containers"),
            /* 45 */lng("Reference database - Non-working days"),
            /* 46 */lng("Reference database - Empty / Full indicator"),
            /* 47 */lng("Reference database - Modes of transport"),
            /* 48 */lng("Reference database - Seals party"),
            /* 49 */lng("Reference database - TIR member countries"),
            /* 50 */lng("Reference database - Associations"),
            /* 51 */lng("Reference database - Transport documents"),
            /* 52 */lng("Reference database - Transport documents and MOTs"),
            /* 53 */lng("Reference database - B/L Nature"),
            /* 54 */lng("Reference database - Means of payment"),
            /* 55 */lng("Reference database - Type of packages"),
            /* 56 */lng("Reference database - Terms of payment"),
            /* 57 */lng("Reference database - Nature of transaction #1"),
            /* 58 */lng("Reference database - Nature of transaction #2"),
            /* 59 */lng("Reference database - Common agricultural policy"),
            /* 60 */lng("Reference database - Market values"),
            /* 61 */lng("Reference database - Notes"),
            /* 62 */lng("Reference database - Preferences"),
            /* 63 */lng("Reference database - Quotas"),
            /* 64 */lng("Reference database - Statistical units"),
            /* 65 */lng("Reference database - Taxations"),
            /* 66 */lng("Reference database - Additional tariff columns"),
            /* 67 */lng("Reference database - Taxation lists"),
            /* 68 */lng("Reference database - Taxation lists and commodity codes"),
            /* 69 */lng("Reference database - Additional tariff column names"),
            /* 70 */lng("Reference database - Sections"),
            /* 71 */lng("Reference database - Chapters"),
            /* 72 */lng("Reference database - Sub-chapters"),
            /* 73 */lng("Reference database - Headings"),
            /* 74 */lng("Reference database - Sub-Headings (5 digits)"),
            /* 75 */lng("Reference database - HS Codes"),
            /* 76 */lng("Reference database - Key-words on HS 6"),
            /* 77 */lng("Reference database - Key-words"),
            /* 78 */lng("Reference database - Preferences and countries"),
            /* 79 */lng("Reference database - National commodity codes")
    };

    // Reads the report type from the PAR dataset under "normal". A value outside 0 to 79, such as
    // 80 or -1, throws ArrayIndexOutOfBoundsException on the next line and no title is set.
    int Report_rank = doc.ds("normal").ds("PAR").de("TYP").getInt();
    // For example, TYP 2 selects the localized "Reference database - Currencies Report", and TYP
    // 79 selects the last entry, national commodity codes.
    String Title = REPORT_TYPE[Report_rank];
    // TLE is the top-level element that VP_RefTab_Report binds to its title text field. The entry,
    // already localized, passes through lng once more before it is stored.
    doc.de("TLE").tryToSetContent(lng(Title));
  }
  /**
   * Resolves text in the un.asyref message bundle, the same bundle the page and the other rules
   * use.
   */
  public static String lng(String property) {
      return IntlObj.createMessage("un.asyref", property);
  }
}
