/*
 * Client document for the HS2 table. Its initRules adds an R_DoPrint rule for chapters to the
 * document, built with the visual definition passed in.
 */
package un.asyref.UNHS2TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS2TAB.C_UNHS2TAB;
import un.asyref.UNHS2TAB.D_UNHS2TAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * HS2 table
 */
public class DC_UNHS2TAB extends ClientDocument implements C_UNHS2TAB {

	public DC_UNHS2TAB() {
		super();
	}

    void initRules (D_UNHS2TAB doc, VD_UNHS2TAB vd) {
		

		// R_DoPrint, Printing Facility
		doc.addRule(new R_DoPrint("Reference database - Chapters", 71,vd), 1034);
	}

}
