/*
 * Client-side controller that attaches a single print rule to the UNCAPTAB document, giving it a
 * report title and the visual document.
 */
package un.asyref.UNCAPTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCAPTAB.C_UNCAPTAB;
import un.asyref.UNCAPTAB.D_UNCAPTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Document controller
 */

public class DC_UNCAPTAB extends ClientDocument implements C_UNCAPTAB
{
	/**
	 * Needs a non-null document; the rule is registered under the given event id.
	 */
	void initRules(D_UNCAPTAB doc, VD_UNCAPTAB vd)
	{
	    /**
	     * Call the report selection window
	     */

		doc.addRule(new R_DoPrint("Reference database - Common agricultural policy", 59, vd),  1034);
	}

}
