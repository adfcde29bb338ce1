package un.asyref.UNCPRTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCPRTAB.C_UNCPRTAB;
import un.asyref.UNCPRTAB.D_UNCPRTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
* This class initializes the rules of D_UNCPRTAB
*/
public class DC_UNCPRTAB extends ClientDocument implements C_UNCPRTAB
{

	/*
	 * This method adds a rule to print the entity of the selected report      
	 */
	void initRules(D_UNCPRTAB doc, VD_UNCPRTAB vd)
	{

		//using an external rule definition
		doc.addRule(
			new R_DoPrint("Reference database - Requested procedures", 21, vd),
			1034);

	}

}
