package un.asyref.UNRULTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_RUL_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNRULTAB extends D_HTE implements C_UNRULTAB {
	public D_UNRULTAB() {
		super("UN_RUL_TAB",
			new String[] {"RUL_COD", "RUL_DSC", "RUL_PTY", "RUL_DEF"},
			new String[] {"RUL_COD"});
	}
}
