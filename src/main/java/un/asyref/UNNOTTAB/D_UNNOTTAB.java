package un.asyref.UNNOTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_NOT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNNOTTAB extends D_HTE implements C_UNNOTTAB {
	public D_UNNOTTAB() {
		super("UN_NOT_TAB",
			new String[] {"NOT_COD", "NOT_DSC", "NOT_TXT"},
			new String[] {"NOT_COD"});
	}
}
