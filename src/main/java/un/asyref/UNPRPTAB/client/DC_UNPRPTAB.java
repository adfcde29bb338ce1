/*
 * Registers one print rule for this document: an R_DoPrint titled "Reference database -
 * Principals", given 33 and the editor, with 1034 as addRule's second argument.
 */
package un.asyref.UNPRPTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPRPTAB.C_UNPRPTAB;
import un.asyref.UNPRPTAB.D_UNPRPTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPRPTAB extends ClientDocument implements C_UNPRPTAB {
	void initRules(D_UNPRPTAB doc, VD_UNPRPTAB vd) {
		doc.addRule(new R_DoPrint("Reference database - Principals", 33, vd), 1034);
	}	
}
