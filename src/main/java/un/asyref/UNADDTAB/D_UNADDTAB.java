package un.asyref.UNADDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ADD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNADDTAB extends D_HTE implements C_UNADDTAB {
	public D_UNADDTAB() {
		super("UN_ADD_TAB", new String[] {"ADD_INF"}, new String[] {"ADD_INF"});
	}
}
