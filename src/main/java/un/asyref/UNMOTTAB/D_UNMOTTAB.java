package un.asyref.UNMOTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_MOT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNMOTTAB extends D_HTE implements C_UNMOTTAB {
	public D_UNMOTTAB() {
		super("UN_MOT_TAB",
			new String[] {"MOT_COD", "MOT_DSC", "MOT_DSC2", "MOT_DSC3"},
			new String[] {"MOT_COD"});
	}
}
