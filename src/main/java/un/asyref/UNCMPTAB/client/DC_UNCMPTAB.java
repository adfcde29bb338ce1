/*
 * Registers a print rule on the companies document, titled for the companies reference table and
 * given its visual document.
 */
package un.asyref.UNCMPTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCMPTAB.C_UNCMPTAB;
import un.asyref.UNCMPTAB.D_UNCMPTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Document Client for D_UNCMPTAB.
 */
public class DC_UNCMPTAB extends ClientDocument implements C_UNCMPTAB
{
	void initRules(D_UNCMPTAB doc, VD_UNCMPTAB vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Companies", 32, vd), 1034);
	}
	
	
}
