/*
 * Registers a print rule on the nature-of-transaction #2 document while its rules are set up,
 * passing a report title, the number 58 and the visual definition, under id 1034.
 */
package un.asyref.UNTR2TAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNTR2TAB.C_UNTR2TAB;
import un.asyref.UNTR2TAB.D_UNTR2TAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNTR2TAB extends ClientDocument implements C_UNTR2TAB {
    void initRules(D_UNTR2TAB doc,VD_UNTR2TAB vd)
    {
        doc.addRule( new R_DoPrint("Reference database - Nature of transaction #2",58,vd),1034);
        
    }
}
