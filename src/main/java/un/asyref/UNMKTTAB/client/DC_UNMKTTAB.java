/*
 * Wires the shared report-printing rule into a D_UNMKTTAB document.
 */
package un.asyref.UNMKTTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNMKTTAB.C_UNMKTTAB;
import un.asyref.UNMKTTAB.D_UNMKTTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNMKTTAB extends ClientDocument implements C_UNMKTTAB {

    /**
     * Attaches R_DoPrint with the report title, the value 60 and the view document vd, triggered
     * on event 1034.
     */
    void initRules(D_UNMKTTAB doc, VD_UNMKTTAB vd) {
        doc.addRule(new R_DoPrint(
                "Reference database - Market values",
                60,
                vd), 1034);
    }
}
