package un.asyref.UNPRTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_PRT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNPRTTAB extends D_HTE implements C_UNPRTTAB {
	public D_UNPRTTAB() {
		super("UN_PRT_TAB",
			new String[] {"PRT_COD", "PRT_DSC", "PRT_STP"},
			new String[] {"PRT_COD"});
	}
}
