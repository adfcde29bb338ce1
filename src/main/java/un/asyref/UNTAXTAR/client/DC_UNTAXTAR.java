/*
 * Client document for the taxation list and commodity code reference table; initRules takes the
 * data document and its visual document and registers one print rule on the data document.
 */
package un.asyref.UNTAXTAR.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTAXTAR.C_UNTAXTAR;
import un.asyref.UNTAXTAR.D_UNTAXTAR;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Reference database - Taxation lists and commodity codes<br>
 *
 */

public class DC_UNTAXTAR
  extends ClientDocument
  implements C_UNTAXTAR
{ /***************************************************************/
  // Constructors
  /***************************************************************/
  /** Constructor.
   */
  public DC_UNTAXTAR() {
    super();
  }

  void initRules(D_UNTAXTAR doc, VD_UNTAXTAR vd) {
     // The rule gets the report title, the value 68 and the visual document vd, and is added under
     // the value 1034; both numbers are passed through as written.
     doc.addRule(new R_DoPrint("Reference database - Taxation lists and commodity codes", 68, vd),1034);

  }
}
