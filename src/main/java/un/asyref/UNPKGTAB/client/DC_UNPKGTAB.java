/*
 * Adds to the packaging document a print rule, built from a report title, 55 and the editor view,
 * for event 1034.
 */
package un.asyref.UNPKGTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNPKGTAB.C_UNPKGTAB;
import un.asyref.UNPKGTAB.D_UNPKGTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNPKGTAB extends ClientDocument implements C_UNPKGTAB
{

	
	void initRules(D_UNPKGTAB doc, VD_UNPKGTAB vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Type of packages",55,vd),1034);
		
	}
	
}
