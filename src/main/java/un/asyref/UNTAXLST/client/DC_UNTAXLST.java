/*
 * Client-side setup for the taxation-list document that registers one print rule, built with the
 * visual document, on D_UNTAXLST.
 */
package un.asyref.UNTAXLST.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTAXLST.C_UNTAXLST;
import un.asyref.UNTAXLST.D_UNTAXLST;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTAXLST extends ClientDocument implements C_UNTAXLST {

    void initRules(D_UNTAXLST doc, VD_UNTAXLST vd) {

        doc.addRule(new R_DoPrint("Reference database - Taxation lists", 67, vd), 1034);

    }
}
