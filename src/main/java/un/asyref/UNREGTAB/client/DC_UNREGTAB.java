/*
 * Registers, when rules are initialised, a print rule on the country-regions reference document,
 * built with the supplied visual descriptor and the numeric arguments shown.
 */
package un.asyref.UNREGTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNREGTAB.C_UNREGTAB;
import un.asyref.UNREGTAB.D_UNREGTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNREGTAB extends ClientDocument implements C_UNREGTAB {

    void initRules(D_UNREGTAB doc,VD_UNREGTAB vd) {
        
        doc.addRule(new R_DoPrint("Reference database - Country regions",
                38, vd),
                1034);

    }
}
