/*
 * Client document for the officer and transit shed table; initRules adds a print rule, titled for
 * this table and built with the given visual document, to the document.
 */
package un.asyref.UNCOFSHD.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNCOFSHD.C_UNCOFSHD;
import un.asyref.UNCOFSHD.D_UNCOFSHD;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNCOFSHD extends ClientDocument implements C_UNCOFSHD
{
  void initRules(D_UNCOFSHD doc, VD_UNCOFSHD vd)
  {

    doc.addRule(new R_DoPrint(
       "Reference database - Customs officers and transit sheds",
        29,
        vd),
        1034);

  }

} // end of class //
