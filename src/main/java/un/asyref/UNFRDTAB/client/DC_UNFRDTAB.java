/*
 * Attaches an R_DoPrint rule, carrying the fraud report title and the editor, to the fraud
 * document; both must already exist.
 */
package un.asyref.UNFRDTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNFRDTAB.C_UNFRDTAB;
import un.asyref.UNFRDTAB.D_UNFRDTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNFRDTAB extends ClientDocument implements C_UNFRDTAB{
	
	  void initRules(D_UNFRDTAB doc, VD_UNFRDTAB docEditor) {
		    doc.addRule(new R_DoPrint("Reference database - Fraud / Selectivity",37,docEditor), 1034);

		    }
}
