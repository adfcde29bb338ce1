/*
 * Client-side setup for the tax-code document that registers one print rule, built with the visual
 * document, on D_UNTAXTAB.
 */
package un.asyref.UNTAXTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTAXTAB.C_UNTAXTAB;
import un.asyref.UNTAXTAB.D_UNTAXTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTAXTAB extends ClientDocument implements C_UNTAXTAB {

    void initRules(D_UNTAXTAB doc, VD_UNTAXTAB vd) {

        doc.addRule(new R_DoPrint("Reference database - Tax codes", 42, vd), 1034);

    }
}
