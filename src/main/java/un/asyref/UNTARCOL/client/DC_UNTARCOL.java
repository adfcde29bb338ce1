/*
 * Adds a print rule, titled for the additional tariff columns reference table, to that table's
 * client document.
 */
package un.asyref.UNTARCOL.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTARCOL.C_UNTARCOL;
import un.asyref.UNTARCOL.D_UNTARCOL;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * 
 * Client logic for UN_TARCOL reference table: Additional tariff columns
 * 
 */
public class DC_UNTARCOL extends ClientDocument implements C_UNTARCOL {
	
	void initRules(D_UNTARCOL doc, VD_UNTARCOL vd) {
		// Same call shape as the transit shed print rule, with 66 in place of 36.
		doc.addRule(new R_DoPrint("Reference database - Additional tariff columns", 66, vd), 1034);	
	}
	
}
