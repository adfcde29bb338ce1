package un.asyref.UNTAXTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TAX_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTAXTAB extends D_HTE implements C_UNTAXTAB {
	public D_UNTAXTAB() {
		super("UN_TAX_TAB",
			new String[] {"TAX_COD", "TAX_DSC", "TAX_DSC2", "TAX_DSC3", "BUD_COD", "TAX_LIN"},
			new String[] {"TAX_COD"});
	}
}
