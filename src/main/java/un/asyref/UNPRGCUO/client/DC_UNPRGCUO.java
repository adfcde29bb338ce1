/*
 * Registers a print rule on the program-and-customs-office document under event code 1034, passing
 * the report title, 41 and the visual document.
 */
package un.asyref.UNPRGCUO.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPRGCUO.C_UNPRGCUO;
import un.asyref.UNPRGCUO.D_UNPRGCUO;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPRGCUO extends ClientDocument implements C_UNPRGCUO{

	void initRules(D_UNPRGCUO doc, VD_UNPRGCUO vd){
		doc.addRule(new R_DoPrint("Reference database - Processing programs and CUO",41,vd),1034);
	}
}
