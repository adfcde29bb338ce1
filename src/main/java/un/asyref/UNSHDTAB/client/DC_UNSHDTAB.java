/*
 * Client document for the transit-shed table; initRules adds a print rule, built with a title, the
 * value 23 and the given visual document, under code 1034.
 */
package un.asyref.UNSHDTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSHDTAB.C_UNSHDTAB;
import un.asyref.UNSHDTAB.D_UNSHDTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNSHDTAB extends ClientDocument implements C_UNSHDTAB {

	/**
	 * Registers the print rule on the document.
	 */
	void initRules(D_UNSHDTAB doc, VD_UNSHDTAB vd) {
 		doc.addRule(new R_DoPrint("Reference database - Transit sheds",23, vd), 1034);
 	}
}
