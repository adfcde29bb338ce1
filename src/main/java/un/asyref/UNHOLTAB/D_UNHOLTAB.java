package un.asyref.UNHOLTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HOL_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHOLTAB extends D_HTE implements C_UNHOLTAB {
	public D_UNHOLTAB() {
		super("UN_HOL_TAB",
			new String[] {"CUO_COD", "HOLIDAY", "HOL_FLA"},
			new String[] {"CUO_COD", "HOLIDAY"});
	}
}
