/*
 * Attaches one print rule to the five-digit sub-headings document, giving R_DoPrint its report
 * title, the value 74 and the client view.
 */
package un.asyref.UNHS5TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNHS5TAB.C_UNHS5TAB;
import un.asyref.UNHS5TAB.D_UNHS5TAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNHS5TAB extends ClientDocument implements C_UNHS5TAB
{
	void initRules(D_UNHS5TAB doc, VD_UNHS5TAB vd)
	{
		/*	UI Rule, call client VD print method*/		
		doc.addRule(new R_DoPrint(	"Reference database - Sub-Headings (5 digits)", 
					74, vd),1034);

	}
}
