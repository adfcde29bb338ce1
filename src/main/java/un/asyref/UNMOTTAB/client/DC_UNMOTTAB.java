/*
 * Registers a print rule for the mode-of-transport document under event 1034, titled for modes of
 * transport and given 47 and the visual document.
 */
package un.asyref.UNMOTTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNMOTTAB.C_UNMOTTAB;
import un.asyref.UNMOTTAB.D_UNMOTTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNMOTTAB extends ClientDocument implements C_UNMOTTAB
{
	void initRules(D_UNMOTTAB doc, VD_UNMOTTAB vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Modes of transport",47,vd),1034);
	}// initRules
}
