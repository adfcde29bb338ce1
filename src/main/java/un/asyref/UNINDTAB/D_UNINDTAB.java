package un.asyref.UNINDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_IND_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNINDTAB extends D_HTE implements C_UNINDTAB {
	public D_UNINDTAB() {
		super("UN_IND_TAB", new String[] {"IND_COD", "IND_DSC"}, new String[] {"IND_COD"});
	}
}
