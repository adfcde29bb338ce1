package un.asyref.UNMUQTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_MUQ_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNMUQTAB extends D_HTE implements C_UNMUQTAB {
	public D_UNMUQTAB() {
		super("UN_MUQ_TAB", new String[] {"MUQ_COD", "MUQ_DSC"}, new String[] {"MUQ_COD"});
	}
}
