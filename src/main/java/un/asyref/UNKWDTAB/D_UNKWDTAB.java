package un.asyref.UNKWDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_KWD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNKWDTAB extends D_HTE implements C_UNKWDTAB {
	public D_UNKWDTAB() {
		super("UN_KWD_TAB", new String[] {"KWD_COD"}, new String[] {"KWD_COD"});
	}
}
