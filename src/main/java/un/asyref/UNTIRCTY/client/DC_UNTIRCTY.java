/*
 * Client document for the TIR member country reference table; initRules registers one print rule
 * on the given data document, tied to the given visual document.
 */
package un.asyref.UNTIRCTY.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTIRCTY.C_UNTIRCTY;
import un.asyref.UNTIRCTY.D_UNTIRCTY;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Reference database - TIR member countries<br>
 * 
 */

public class DC_UNTIRCTY extends ClientDocument implements C_UNTIRCTY { 
    /***************************************************************/
    // Constructors
    /***************************************************************/
    /**
     * Constructor.
     */
    public DC_UNTIRCTY() {
        super();
    }

    void initRules(D_UNTIRCTY doc, VD_UNTIRCTY vd) {
        // The rule gets the report title, the value 49 and vd, and is added under the value 1034;
        // the numbers are passed through unchanged.
        doc.addRule(new R_DoPrint("Reference database - TIR member countries", 49, vd),1034);
           
    }
}
