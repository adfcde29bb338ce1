/*
 * Client document for the keyword/HS6 table that registers one print rule on the document, built
 * from the report title, 76 and the view.
 */
package un.asyref.UNKWDHS6.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNKWDHS6.C_UNKWDHS6;
import un.asyref.UNKWDHS6.D_UNKWDHS6;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNKWDHS6 extends ClientDocument implements C_UNKWDHS6
{

	void initRules(D_UNKWDHS6 doc, VD_UNKWDHS6 vd)
	{
		doc.addRule(new R_DoPrint("Reference database - Key-words on HS 6", 76, vd), 1034);
	}

}
