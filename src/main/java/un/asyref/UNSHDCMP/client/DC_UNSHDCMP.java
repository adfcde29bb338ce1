/*
 * Registers a print rule on the transit shed and company document, built from a report title, the
 * number 24 and the view document.
 */
package un.asyref.UNSHDCMP.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSHDCMP.C_UNSHDCMP;
import un.asyref.UNSHDCMP.D_UNSHDCMP;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNSHDCMP extends ClientDocument implements C_UNSHDCMP {

    void initRules(D_UNSHDCMP doc, VD_UNSHDCMP vd) {

        R_DoPrint print = new R_DoPrint("Reference database - Transit sheds and companies", 24, vd);
        doc.addRule(print, 1034);

    }
}
