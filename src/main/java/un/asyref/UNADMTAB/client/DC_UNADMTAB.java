/*
 * Attaches the imported report-printing rule to the administrations document under event code
 * 1034, with a fixed report title, the value 1 and the visual document.
 */
package un.asyref.UNADMTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNADMTAB.C_UNADMTAB;
import un.asyref.UNADMTAB.D_UNADMTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNADMTAB extends ClientDocument implements C_UNADMTAB{
  void initRules(final D_UNADMTAB       doc, final VD_UNADMTAB vd) {

    doc.addRule(new R_DoPrint("Reference database - Administrations Report",1,vd), 1034);

  }
}
