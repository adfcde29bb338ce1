package un.asyref.UNACTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ACT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNACTTAB extends D_HTE implements C_UNACTTAB {
	public D_UNACTTAB() {
		super("UN_ACT_TAB", new String[] {"ACT_COD", "ACT_DSC"}, new String[] {"ACT_COD"});
	}
}
