package un.asyref.UNGARTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNGARTAB.C_UNGARTAB;
import un.asyref.UNGARTAB.D_UNGARTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Document Controller class for UNGARTAB, guarantees.<br>
 * The D_UNGARTAB document forms the basis for this document.<br>
 */


public class DC_UNGARTAB extends ClientDocument implements  C_UNGARTAB {
  
  /**
   * Registers the print rule under the report title shown; both numbers are passed to R_DoPrint
   * and addRule unchanged.
   */
  void initRules(D_UNGARTAB d,VD_UNGARTAB vd) {
    d.addRule(new R_DoPrint( "Reference database - Guarantee",43,vd),1034);
  }
  
}
