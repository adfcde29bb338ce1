/*
 * Client document whose initRules attaches an R_DoPrint rule, built with a report title, the
 * number 25 and the given view, under event code 1034.
 */
package un.asyref.UNSHDCAR.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSHDCAR.C_UNSHDCAR;
import un.asyref.UNSHDCAR.D_UNSHDCAR;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNSHDCAR extends ClientDocument implements C_UNSHDCAR
{
	void initRules(D_UNSHDCAR doc, VD_UNSHDCAR vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Transit sheds and carriers", 25, vd), 1034);
	}
}
