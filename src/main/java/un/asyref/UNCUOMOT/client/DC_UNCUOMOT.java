/*
 * Client document for the customs office and transport mode table; initRules attaches a print
 * rule, built from a report title, the value 30 and the visual document, under event 1034.
 */
package un.asyref.UNCUOMOT.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCUOMOT.C_UNCUOMOT;
import un.asyref.UNCUOMOT.D_UNCUOMOT;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCUOMOT extends ClientDocument implements C_UNCUOMOT {

	public DC_UNCUOMOT() {
	}

	void initRules(D_UNCUOMOT doc, VD_UNCUOMOT vd) {
		doc.addRule(new R_DoPrint(
				"Reference database - Customs offices and modes of transp.", 30, vd), 1034);
	}
}
