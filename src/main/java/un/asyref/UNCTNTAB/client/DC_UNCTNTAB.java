/*
 * Registers a print rule on the container-type document, built with a report title, the number 44
 * and the visual document, under code 1034.
 */
package un.asyref.UNCTNTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCTNTAB.C_UNCTNTAB;
import un.asyref.UNCTNTAB.D_UNCTNTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCTNTAB extends ClientDocument implements C_UNCTNTAB {

  void initRules(D_UNCTNTAB doc, VD_UNCTNTAB vd){
  doc.addRule(new R_DoPrint("Reference database - Type of containers", 44,vd),1034);
  
  
  }
}
