package un.asyref.UNMOPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_MOP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNMOPTAB extends D_HTE implements C_UNMOPTAB {
	public D_UNMOPTAB() {
		super("UN_MOP_TAB",
			new String[] {"MOP_COD", "MOP_DSC", "MOP_NUM", "MOP_BNK", "MOP_VAL"},
			new String[] {"MOP_COD"});
	}
}
