/*
 * Looks up the RUL_DSC text in UN_RUL_TAB for the form's RUL_COD, as of the current date. It
 * copies the result into the form's RUL_TXT element, using the verifier the factory supplies for
 * the bound document.
 */
package un.asyref.UNMKTTAB.client.rules;

import java.beans.PropertyVetoException;
import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataSet;
import so.kernel.core.HTVerifier;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.UNMKTTAB.C_UNMKTTAB;
import un.asyref.UNMKTTAB.D_UNMKTTAB;

public class R_fillRuleDsc extends Rule implements C_UNMKTTAB{

	D_UNMKTTAB doc;
	
	public R_fillRuleDsc(D_UNMKTTAB doc) {
		super();
		this.doc = doc;
	}
	
	/* (non-Javadoc)
	 * @see so.kernel.core.Rule#apply(so.kernel.core.KernelEvent)
	 */
	public void apply(KernelEvent e) {
		DataSet formData = doc.ds("Form");
		HTVerifier verifier = HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
		
		// Lookups are dated at the moment the rule runs.
		Date wde = new Date();		

		String rul_cod = (String) formData.de("RUL_COD").getContent();

		Iterator it = verifier.find("UN_RUL_TAB", wde , "RUL_DSC", new String[] { "RUL_COD"}, new Object[] { rul_cod });
		
		// Each match overwrites RUL_TXT, so the last one wins; with no match RUL_TXT keeps its
		// previous content.
		while (it.hasNext()) {
			String rul_txt = (String) it.next();
			 try {
				 formData.de("RUL_TXT").setContent(rul_txt);
			} catch (PropertyVetoException e1) {
				e1.printStackTrace();
			}
		}
		if (it != null) {verifier.closeIterator(it);}		

	}

}
