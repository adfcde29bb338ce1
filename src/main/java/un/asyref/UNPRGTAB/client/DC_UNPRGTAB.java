/*
 * Registers a print rule on the processing-program document under event code 1034, passing the
 * report title, 40 and the visual document.
 */
package un.asyref.UNPRGTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPRGTAB.C_UNPRGTAB;
import un.asyref.UNPRGTAB.D_UNPRGTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPRGTAB extends ClientDocument implements C_UNPRGTAB{

	void initRules(D_UNPRGTAB doc, VD_UNPRGTAB vd){
		doc.addRule(new R_DoPrint("Reference database - Processing programs",40,vd),1034);
	}
}
