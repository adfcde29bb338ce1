/*
 * Registers the print rule for the additional tariff column table on a client document, handing
 * the report title and the view to R_DoPrint.
 */
package un.asyref.UNCOLTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCOLTAB.C_UNCOLTAB;
import un.asyref.UNCOLTAB.D_UNCOLTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCOLTAB	extends	ClientDocument
	implements C_UNCOLTAB
{
	void initRules(D_UNCOLTAB doc, VD_UNCOLTAB vd)
	{
		/**
			Adding rules for Print
		 */
		doc.addRule(new	R_DoPrint("Reference database - Additional tariff column names", 69, vd), 1034);		
	}

}
