package un.asyref.UNHOLTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHOLTAB.C_UNHOLTAB;
import un.asyref.UNHOLTAB.D_UNHOLTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Document Controller class for UNHOLTAB, non-working dates.<br>
 * The D_UNHOLTAB document forms the basis for this document.<br>
 */


public class DC_UNHOLTAB extends ClientDocument implements  C_UNHOLTAB {
  
  /**
   * Registers the print rule under the report title shown; both numbers are passed to R_DoPrint
   * and addRule unchanged.
   */
  void initRules(D_UNHOLTAB d,VD_UNHOLTAB vd) {
    d.addRule(new R_DoPrint( "Reference database - Non-working days",45,vd),1034);
  }
  
}
