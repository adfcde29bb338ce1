package un.asyref.UNCOLTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_COL_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCOLTAB extends D_HTE implements C_UNCOLTAB {
	public D_UNCOLTAB() {
		super("UN_COL_TAB", new String[] {"COL_NUM", "COL_DSC"}, new String[] {"COL_NUM"});
	}
}
