/*
 * Attaches a print rule titled for the HS codes reference database to the given document, bound to
 * the given visual document.
 */
package un.asyref.UNHS6TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS6TAB.C_UNHS6TAB;
import un.asyref.UNHS6TAB.D_UNHS6TAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNHS6TAB extends ClientDocument implements C_UNHS6TAB {
	void initRules(D_UNHS6TAB doc, VD_UNHS6TAB vd) {
		doc.addRule(new R_DoPrint("Reference database - HS Codes",75,vd),1034);
    }
}
