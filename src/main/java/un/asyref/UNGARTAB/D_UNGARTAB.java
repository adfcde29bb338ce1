package un.asyref.UNGARTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_GAR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNGARTAB extends D_HTE implements C_UNGARTAB {
	public D_UNGARTAB() {
		super("UN_GAR_TAB", new String[] {"GAR_COD", "GAR_DSC"}, new String[] {"GAR_COD"});
	}
}
