/*
 * Registers the document's client rules: a print rule added under id 1034 with a report title and
 * the view, and R_ChkCmp, whose constructor subscribes it to document verification.
 */
package un.asyref.UNAGRCMP.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNAGRCMP.C_UNAGRCMP;
import un.asyref.UNAGRCMP.D_UNAGRCMP;
import un.asyref.UNAGRCMP.client.rules.R_ChkCmp;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNAGRCMP extends ClientDocument implements C_UNAGRCMP {


	//Define Rules
    void initRules(D_UNAGRCMP doc, VD_UNAGRCMP vd) {

		//Rules
		//Print Report
		doc.addRule(new R_DoPrint("Reference database - Agreements-Company",6, vd), 1034);
		//Check company code
		new R_ChkCmp(doc);
	}
}
