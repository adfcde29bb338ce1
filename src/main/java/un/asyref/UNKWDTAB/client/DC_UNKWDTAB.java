/*
 * Attaches a print rule, titled for the key-word reference database and bound to the given view,
 * to the document under the number 1034, the same number the location editor uses for its print
 * rule.
 */
package un.asyref.UNKWDTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNKWDTAB.C_UNKWDTAB;
import un.asyref.UNKWDTAB.D_UNKWDTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNKWDTAB extends ClientDocument implements C_UNKWDTAB {
	/**
	 * inits doc rules
	 */
	void initRules(D_UNKWDTAB doc, VD_UNKWDTAB vd) {
		doc.addRule(new R_DoPrint("Reference database - Key-words", 77, vd)
				, 1034);
	}
}
