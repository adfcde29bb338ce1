/*
 * Registers a print rule on the means-of-payment document under event code 1034, giving it a
 * report title, the number 54 and the visual document.
 */
package un.asyref.UNMOPTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNMOPTAB.C_UNMOPTAB;
import un.asyref.UNMOPTAB.D_UNMOPTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNMOPTAB extends ClientDocument implements C_UNMOPTAB {

    void initRules(D_UNMOPTAB doc, VD_UNMOPTAB vd) {
        doc.addRule(new R_DoPrint ("Reference database - Means of payment", 54, vd),  1034);
    }
}
