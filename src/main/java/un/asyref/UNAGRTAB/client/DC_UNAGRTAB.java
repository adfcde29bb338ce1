/*
 * Holds the form's data set name, and in initRules attaches the shared print rule to the
 * agreements document, passing it the visual document.
 */
package un.asyref.UNAGRTAB.client;

import so.kernel.client.ClientDocument;

import un.asyref.UNAGRTAB.C_UNAGRTAB;
import un.asyref.UNAGRTAB.D_UNAGRTAB;
import un.asyref.reports.client.rules.R_DoPrint;

public class DC_UNAGRTAB extends ClientDocument implements C_UNAGRTAB {

  public static final String FORM_ID = "Form";

  void initRules(D_UNAGRTAB doc, VD_UNAGRTAB vd) {
    doc.addRule(new R_DoPrint("Reference database - Agreements&", 7, vd), 1034);
  }
}
