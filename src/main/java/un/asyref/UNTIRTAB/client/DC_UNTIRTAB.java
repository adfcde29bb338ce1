/*
 * Client document whose initRules attaches one R_DoPrint rule, labelled for the associations
 * reference database, to the given document under code 1034.
 */
package un.asyref.UNTIRTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTIRTAB.C_UNTIRTAB;
import un.asyref.UNTIRTAB.D_UNTIRTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTIRTAB extends ClientDocument implements C_UNTIRTAB
{
  
  void initRules(D_UNTIRTAB doc, VD_UNTIRTAB vd)
  {
    doc.addRule(new R_DoPrint("Reference database - Associations",50, vd), 1034);
  }

}
