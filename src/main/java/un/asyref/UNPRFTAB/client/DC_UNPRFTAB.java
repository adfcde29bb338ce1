package un.asyref.UNPRFTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPRFTAB.C_UNPRFTAB;
import un.asyref.UNPRFTAB.D_UNPRFTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPRFTAB extends ClientDocument implements C_UNPRFTAB {

	/**
	* Adds the print rule to the document.
	* 
	* @param doc The document the rule is added to.
	*/
	void initRules(D_UNPRFTAB doc, VD_UNPRFTAB vd) {
		// The report title is the raw English text and is not passed through lng, unlike the
		// editor labels.
		doc.addRule(new R_DoPrint("Reference database - Preferences", 62, vd), 1034);
	}
}
