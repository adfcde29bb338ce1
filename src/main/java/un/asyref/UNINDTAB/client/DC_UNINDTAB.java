/*
 * Client document for the indicator table that registers one print rule on the document, built
 * from the report title, 46 and the view.
 */
package un.asyref.UNINDTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNINDTAB.C_UNINDTAB;
import un.asyref.UNINDTAB.D_UNINDTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNINDTAB extends ClientDocument implements C_UNINDTAB
{

	void initRules(D_UNINDTAB doc, VD_UNINDTAB vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Empty / Full indicator", 46, vd), 1034);
	}

	
}
