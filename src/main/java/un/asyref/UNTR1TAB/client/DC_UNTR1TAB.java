/*
 * Client document for the basic nature of transaction table, which attaches a print rule to its
 * document.
 */
package un.asyref.UNTR1TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTR1TAB.C_UNTR1TAB;
import un.asyref.UNTR1TAB.D_UNTR1TAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTR1TAB extends ClientDocument implements C_UNTR1TAB {

	/**
	 * Registers the print rule on event 1034, passing the report title, 57 and the visual
	 * definition.
	 */
	void initRules(D_UNTR1TAB doc, VD_UNTR1TAB vd){
		doc.addRule(new R_DoPrint("Reference database - Nature of transaction #1", 57, vd),1034);
	}
}
