/*
 * Client document whose package-private initRules adds a print rule to the given document under
 * code 1034. The rule is built from a report title, the number 56 and the visual document.
 */
package un.asyref.UNTOPTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTOPTAB.C_UNTOPTAB;
import un.asyref.UNTOPTAB.D_UNTOPTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTOPTAB extends ClientDocument implements C_UNTOPTAB {
    void initRules(D_UNTOPTAB doc, VD_UNTOPTAB vd) {
        doc.addRule(new R_DoPrint("Reference database - Terms of payment", 56, vd), 1034);
    }
}
