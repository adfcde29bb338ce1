package un.asyref.UNBUDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_BUD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNBUDTAB extends D_HTE implements C_UNBUDTAB {
	public D_UNBUDTAB() {
		super("UN_BUD_TAB", new String[] {"BUD_COD", "BUD_DSC"}, new String[] {"BUD_COD"});
	}
}
