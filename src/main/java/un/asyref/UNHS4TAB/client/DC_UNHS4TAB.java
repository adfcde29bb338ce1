/*
 * Attaches one print rule to the headings document, giving R_DoPrint the report title, the value
 * 73 and the client view.
 */
package un.asyref.UNHS4TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS4TAB.C_UNHS4TAB;
import un.asyref.UNHS4TAB.D_UNHS4TAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNHS4TAB extends ClientDocument implements C_UNHS4TAB
{
	void initRules(D_UNHS4TAB doc, VD_UNHS4TAB vd)
	{
		doc.addRule(new R_DoPrint(	"Reference database - Headings", 
									73, 
									vd),
									1034
					);
	}
}
