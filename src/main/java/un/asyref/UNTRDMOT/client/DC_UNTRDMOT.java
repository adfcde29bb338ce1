/*
 * Client document that adds one print rule to the given document, titled for transport documents
 * and MOTs.
 */
package un.asyref.UNTRDMOT.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTRDMOT.C_UNTRDMOT;
import un.asyref.UNTRDMOT.D_UNTRDMOT;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTRDMOT extends ClientDocument implements C_UNTRDMOT {
    void initRules(D_UNTRDMOT doc, VD_UNTRDMOT vd) {
        // The view definition is passed to the print rule along with the title.
        doc.addRule(new R_DoPrint("Reference database - Transport documents and MOTs", 52, vd),
                1034);
    }
}
