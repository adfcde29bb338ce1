package un.asyref.UNPRFTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_PRF_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNPRFTAB extends D_HTE implements C_UNPRFTAB {
	public D_UNPRFTAB() {
		super("UN_PRF_TAB",
			new String[] {"PRF_COD", "PRF_DSC", "PRF_DSC2", "PRF_DSC3", "RUL_COD", "PRF_QUO"},
			new String[] {"PRF_COD"});
	}
}
