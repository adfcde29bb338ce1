/*
 * Client document for the HS3 table. Its initRules adds an R_DoPrint rule for sub-chapters to the
 * document, built with the visual definition passed in.
 */
package un.asyref.UNHS3TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS3TAB.C_UNHS3TAB;
import un.asyref.UNHS3TAB.D_UNHS3TAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * HS3 table
 **/

public class DC_UNHS3TAB extends ClientDocument implements C_UNHS3TAB
{

	public DC_UNHS3TAB() {
		super();
	}

	void initRules (D_UNHS3TAB doc, VD_UNHS3TAB vd) {

		// R_DoPrint, Printing Facility
		doc.addRule(new R_DoPrint("Reference database - Sub-chapters", 72,vd), 1034);
	}



}
