/*
 * Client document that registers a print rule for the seals party reference report.
 */
package un.asyref.UNSEATAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNSEATAB.C_UNSEATAB;
import un.asyref.UNSEATAB.D_UNSEATAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNSEATAB extends ClientDocument implements C_UNSEATAB 
{
	
	
   	/**
   	 * This method is package-private, and callers must pass both the document and its view.
   	 */
   	void initRules(D_UNSEATAB doc,VD_UNSEATAB vd)	
   	{
	
		
	 doc.addRule  (new R_DoPrint("Reference database - Seals party",           48,   vd ), (1034));
      
    }
   	 
}
