package un.asyref.UNSHLTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_SHL_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNSHLTAB extends D_HTE implements C_UNSHLTAB {
	public D_UNSHLTAB() {
		super("UN_SHL_TAB",
			new String[] {"SHD_COD", "SHL_COD", "SHL_NAM"},
			new String[] {"SHD_COD", "SHL_COD"});
	}
}
