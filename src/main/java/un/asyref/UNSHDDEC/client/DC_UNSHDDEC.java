/*
 * Registers a print rule on the transit shed and declarant document, built from a report title,
 * the number 26 and the view document.
 */
package un.asyref.UNSHDDEC.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSHDDEC.C_UNSHDDEC;
import un.asyref.UNSHDDEC.D_UNSHDDEC;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNSHDDEC extends ClientDocument implements C_UNSHDDEC {

    void initRules(D_UNSHDDEC doc, VD_UNSHDDEC vd) {

        R_DoPrint print = new R_DoPrint("Reference database - Transit sheds and declarants", 26, vd);
        doc.addRule(print, 1034);

    }
}
