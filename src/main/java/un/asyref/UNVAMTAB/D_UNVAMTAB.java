package un.asyref.UNVAMTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_VAM_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNVAMTAB extends D_HTE implements C_UNVAMTAB {
	public D_UNVAMTAB() {
		super("UN_VAM_TAB", new String[] {"VAM_COD", "VAM_DSC"}, new String[] {"VAM_COD"});
	}
}
