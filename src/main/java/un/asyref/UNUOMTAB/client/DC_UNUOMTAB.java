package un.asyref.UNUOMTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNUOMTAB.C_UNUOMTAB;
import un.asyref.UNUOMTAB.D_UNUOMTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Client part of the statistical units document; its only client rule is printing.
 */
public class DC_UNUOMTAB extends ClientDocument implements C_UNUOMTAB {

	/**
	 * Registers the client rules of the document: the print rule.
	 */
	void initRules(D_UNUOMTAB doc, VD_UNUOMTAB vd) {

		R_DoPrint printRule = new R_DoPrint(
				"Reference database - Statistical units", 
				64, 
				vd);
		doc.addRule (printRule, 1034);

	} // initRules

} // end DC_UNUOMTAB
