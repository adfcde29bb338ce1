package un.asyref.UNOFFTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_OFF_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNOFFTAB extends D_HTE implements C_UNOFFTAB {
	public D_UNOFFTAB() {
		super("UN_OFF_TAB", new String[] {"OFF_COD", "OFF_NAM"}, new String[] {"OFF_COD"});
	}
}
