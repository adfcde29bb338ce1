/*
 * Adds a print rule to the exchange-rate document, built with the report title, the view and 39,
 * and registers it under 1034.
 */
package un.asyref.UNRATTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNRATTAB.C_UNRATTAB;
import un.asyref.UNRATTAB.D_UNRATTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNRATTAB
    extends ClientDocument
    implements C_UNRATTAB {

    void initRules(D_UNRATTAB doc, VD_UNRATTAB vd) {

        doc.addRule(new R_DoPrint("Reference database - Exchange rates",39,vd), 1034);

    }
}
