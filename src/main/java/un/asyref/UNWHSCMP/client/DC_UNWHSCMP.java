/*
 * Registers a print rule for the warehouse-company editor: R_DoPrint gets the report title, the
 * number 35 and the view, and the document adds it under 1034.
 */
package un.asyref.UNWHSCMP.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNWHSCMP.C_UNWHSCMP;
import un.asyref.UNWHSCMP.D_UNWHSCMP;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNWHSCMP extends ClientDocument implements C_UNWHSCMP {

    void initRules(D_UNWHSCMP doc, VD_UNWHSCMP vd) {
        doc.addRule(new R_DoPrint("Reference database - Warehouses and companies", 35, vd), 1034);
	}
}
