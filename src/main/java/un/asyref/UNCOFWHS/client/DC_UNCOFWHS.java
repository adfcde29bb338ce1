/*
 * Client document for the officer–warehouse table; initRules attaches the reports package's print
 * rule, built with a title, 28 and the visual document, under code 1034.
 */
package un.asyref.UNCOFWHS.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCOFWHS.C_UNCOFWHS;
import un.asyref.UNCOFWHS.D_UNCOFWHS;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCOFWHS extends ClientDocument implements C_UNCOFWHS {

    void initRules(D_UNCOFWHS doc, VD_UNCOFWHS vd) {
        doc.addRule(new R_DoPrint("Reference database - Customs officers and warehouses",
                28, vd), 1034);
    }
}
