package un.asyref.UNRTXTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_RTX_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNRTXTAB extends D_HTE implements C_UNRTXTAB {
	public D_UNRTXTAB() {
		super("UN_RTX_TAB",
			new String[] {"RTX_COD", "RTX_DSC", "RTX_RAT"},
			new String[] {"RTX_COD"});
	}
}
