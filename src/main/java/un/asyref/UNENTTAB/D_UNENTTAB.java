package un.asyref.UNENTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ENT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNENTTAB extends D_HTE implements C_UNENTTAB {
	public D_UNENTTAB() {
		super("UN_ENT_TAB", new String[] {"ENT_COD", "ENT_DSC"}, new String[] {"ENT_COD"});
	}
}
