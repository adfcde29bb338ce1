package un.asyref.UNCTYTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CTY_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCTYTAB extends D_HTE implements C_UNCTYTAB {
	public D_UNCTYTAB() {
		super("UN_CTY_TAB",
			new String[] {"CTY_COD", "CTY_DSC", "CTY_DSC2", "CTY_DSC3", "RUL_COD"},
			new String[] {"CTY_COD"});
	}
}
