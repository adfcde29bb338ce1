/*
 * Client document for the rule table. Its package-private initRules needs both the document and
 * the visual document, because the print rule it adds receives the visual document.
 */
package un.asyref.UNRULTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNRULTAB.C_UNRULTAB;
import un.asyref.UNRULTAB.D_UNRULTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNRULTAB extends ClientDocument implements C_UNRULTAB
{
  void initRules(D_UNRULTAB doc, VD_UNRULTAB vd) {
    doc.addRule(new R_DoPrint("Reference database - Taxations", 65, vd),
            1034);
  }
}
