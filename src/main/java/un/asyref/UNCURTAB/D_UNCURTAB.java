package un.asyref.UNCURTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CUR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCURTAB extends D_HTE implements C_UNCURTAB {
	public D_UNCURTAB() {
		super("UN_CUR_TAB",
			new String[] {"CUR_COD", "CUR_DSC", "CUR_DSC2", "CUR_DSC3"},
			new String[] {"CUR_COD"});
	}
}
