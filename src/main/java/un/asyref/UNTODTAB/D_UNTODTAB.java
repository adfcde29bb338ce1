package un.asyref.UNTODTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TOD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTODTAB extends D_HTE implements C_UNTODTAB {
	public D_UNTODTAB() {
		super("UN_TOD_TAB",
			new String[] {"TOD_COD", "TOD_DSC", "TOD_DSC2", "TOD_DSC3"},
			new String[] {"TOD_COD"});
	}
}
