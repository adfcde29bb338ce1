/*
 * Registers a print rule for the warehouse editor: R_DoPrint gets the report title, the number 34
 * and the view, and the document adds it under 1034.
 */
package un.asyref.UNWHSTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNWHSTAB.C_UNWHSTAB;
import un.asyref.UNWHSTAB.D_UNWHSTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNWHSTAB extends ClientDocument implements C_UNWHSTAB {

void initRules(D_UNWHSTAB doc, VD_UNWHSTAB vd) {
        doc.addRule(new R_DoPrint("Reference database - Warehouses", 34, vd), 1034);
	}
}
