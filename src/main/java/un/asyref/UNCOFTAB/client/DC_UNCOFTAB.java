package un.asyref.UNCOFTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCOFTAB.C_UNCOFTAB;
import un.asyref.UNCOFTAB.D_UNCOFTAB;
import un.asyref.reports.client.rules.R_DoPrint;

/**
 * Client document controller of the customs officers table.
 * Registers the print rule on the document.
 */
public class DC_UNCOFTAB extends ClientDocument 
                              implements C_UNCOFTAB
{

  void initRules(D_UNCOFTAB doc, VD_UNCOFTAB vd)
  {
      
      doc.addRule(new R_DoPrint("Reference database - Customs officers", 
                                27, vd),
                  1034);
    
  }

} // close class DC_UNCOFTAB
