/*
 * Registers a print rule on the models-of-declarations document under event 1034, passing the
 * report title, 22 and the visual document.
 */
package un.asyref.UNMODTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNMODTAB.C_UNMODTAB;
import un.asyref.UNMODTAB.D_UNMODTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNMODTAB extends ClientDocument implements C_UNMODTAB{
	void initRules(D_UNMODTAB doc, VD_UNMODTAB vd) {

		doc.addRule(new R_DoPrint ("Reference database - Models of declarations",22,vd),1034);
		

}

}
