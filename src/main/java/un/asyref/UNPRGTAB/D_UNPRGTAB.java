package un.asyref.UNPRGTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_PRG_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNPRGTAB extends D_HTE implements C_UNPRGTAB {
	public D_UNPRGTAB() {
		super("UN_PRG_TAB",
			new String[] {"PRG_COD", "PRG_DSC", "ACT_COD", "CMP_COD", "PRG_DEL"},
			new String[] {"PRG_COD"});
	}
}
