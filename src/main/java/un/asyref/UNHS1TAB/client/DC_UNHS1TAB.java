package un.asyref.UNHS1TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS1TAB.D_UNHS1TAB;
import un.asyref.UNHS2TAB.C_UNHS2TAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Document Controller class for UNHS1TAB, sections.<br>
 * The D_UNHS1TAB document forms the basis for this document.<br>
 * D_UNHS1TAB extends D_HTE, therefore this document is an extension
 * to HTE model.<br>
 */


public class DC_UNHS1TAB extends ClientDocument implements  C_UNHS2TAB {
  
  /**
   * Registers the print rule under the report title shown; both numbers are passed to R_DoPrint
   * and addRule unchanged.
   */
  void initRules(D_UNHS1TAB d,VD_UNHS1TAB vd) {
    d.addRule(new R_DoPrint( "Reference database - Sections",70,vd),1034);
  }
  
}
