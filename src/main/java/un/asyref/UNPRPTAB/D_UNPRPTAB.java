package un.asyref.UNPRPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_PRP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNPRPTAB extends D_HTE implements C_UNPRPTAB {
	public D_UNPRPTAB() {
		super("UN_PRP_TAB",
			new String[] {"CMP_COD", "CMP_NAM", "PRP_NAM"},
			new String[] {"CMP_COD"});
	}
}
