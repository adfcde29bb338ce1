package un.asyref.UNSEATAB;

import so.hte.D_HTE;

/**
 * Document of the UN_SEA_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNSEATAB extends D_HTE implements C_UNSEATAB {
	public D_UNSEATAB() {
		super("UN_SEA_TAB", new String[] {"SEA_COD", "SEA_DSC"}, new String[] {"SEA_COD"});
	}
}
