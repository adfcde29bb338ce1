package un.asyref.UNNOTTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNNOTTAB.C_UNNOTTAB;
import un.asyref.UNNOTTAB.D_UNNOTTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * DC_UNNOTTAB This class implements the inner document controller for the
 * UNNOTTAB document
 */

public class DC_UNNOTTAB
		extends ClientDocument
		implements C_UNNOTTAB  {

	/**
	 * Attaches the print rule to the document under event id 1034. The rule is given the report
	 * title, 61 and this view.
	 */
	void initRules(D_UNNOTTAB doc, VD_UNNOTTAB vd) {
		doc.addRule(new R_DoPrint("Reference database - Notes", 61, vd), 1034);
		
	}
}
