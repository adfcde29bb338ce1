/*
 * Adds one print rule to the nature-table document, titled for the B/L nature reference data and
 * given the visual document.
 */
package un.asyref.UNNATTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNNATTAB.C_UNNATTAB;
import un.asyref.UNNATTAB.D_UNNATTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNNATTAB extends ClientDocument implements C_UNNATTAB {
	/**
	 * Package-private, so only classes in this package can call it to install the print rule.
	 */
	void initRules(D_UNNATTAB doc, VD_UNNATTAB vd) {
		// Print template
		doc.addRule(new R_DoPrint("Reference database - B/L Nature", 53, vd), 1034);
	}
}
