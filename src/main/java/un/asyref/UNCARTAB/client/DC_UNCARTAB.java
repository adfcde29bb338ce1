/*
 * Attaches one print rule, titled for the carrier reference table, to the document and hands it
 * the table view it prints from.
 */
package un.asyref.UNCARTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCARTAB.C_UNCARTAB;
import un.asyref.UNCARTAB.D_UNCARTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCARTAB
    extends ClientDocument
    implements C_UNCARTAB {

	void initRules(D_UNCARTAB doc, VD_UNCARTAB vd) {
		doc.addRule(new  R_DoPrint("Reference database - Carriers" ,31,vd),
				1034);	
	}
}
