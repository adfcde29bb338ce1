package un.asyref.UNSHLTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSHLTAB.C_UNSHLTAB;
import un.asyref.UNSHLTAB.D_UNSHLTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * 
 * Client logic for UN_SHL reference table: Location in transit shed
 * 
 */
public class DC_UNSHLTAB extends ClientDocument implements C_UNSHLTAB {
	
	/**
	 * Attaches a print rule titled for this table to the document, bound to the given visual
	 * delegate.
	 */
	void initRules(D_UNSHLTAB doc, VD_UNSHLTAB vd) {
		doc.addRule(new R_DoPrint("Reference database - Location in transit shed", 36, vd), 1034);
	}
	 
}
