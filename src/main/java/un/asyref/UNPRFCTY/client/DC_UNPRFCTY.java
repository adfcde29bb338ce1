package un.asyref.UNPRFCTY.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPRFCTY.C_UNPRFCTY;
import un.asyref.UNPRFCTY.D_UNPRFCTY;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPRFCTY extends ClientDocument implements C_UNPRFCTY {

	/**
	* Adds the print rule to the document.
	* 
	* @param doc The document the rule is added to.
	*/
	void initRules(D_UNPRFCTY doc, VD_UNPRFCTY vd) {
		// The report title is the raw English text; unlike the column labels, it does not pass
		// through lng.
		doc.addRule(new R_DoPrint("Reference database - Preferences and countries", 78, vd), 1034);
	}
    
}
