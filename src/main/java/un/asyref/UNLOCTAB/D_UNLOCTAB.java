package un.asyref.UNLOCTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_LOC_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNLOCTAB extends D_HTE implements C_UNLOCTAB {
	public D_UNLOCTAB() {
		super("UN_LOC_TAB",
			new String[] {"LOC_COD", "LOC_DSC", "LOC_DSC2", "LOC_DSC3"},
			new String[] {"LOC_COD"});
	}
}
