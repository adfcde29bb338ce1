package un.asyref.UNREGTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_REG_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNREGTAB extends D_HTE implements C_UNREGTAB {
	public D_UNREGTAB() {
		super("UN_REG_TAB",
			new String[] {"CTY_COD", "REG_COD", "REG_DSC"},
			new String[] {"CTY_COD", "REG_COD"});
	}
}
