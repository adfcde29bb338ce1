/*
 * Adds a print rule to the quota document, built with the report title, the view and 63, and
 * registers it under 1034.
 */
package un.asyref.UNQUOTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNQUOTAB.C_UNQUOTAB;
import un.asyref.UNQUOTAB.D_UNQUOTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNQUOTAB
    extends ClientDocument
    implements C_UNQUOTAB {

    void initRules(D_UNQUOTAB doc, VD_UNQUOTAB vd) {

        doc.addRule(new R_DoPrint("Reference database - Quotas",63,vd), 1034);

    }
}
