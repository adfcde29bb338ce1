package un.asyref.UNCATTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CAT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCATTAB extends D_HTE implements C_UNCATTAB {
	public D_UNCATTAB() {
		super("UN_CAT_TAB", new String[] {"CAT_NAM"}, new String[] {"CAT_NAM"});
	}
}
