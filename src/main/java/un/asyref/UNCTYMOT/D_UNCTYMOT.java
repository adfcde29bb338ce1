package un.asyref.UNCTYMOT;

import so.hte.D_HTE;

/**
 * Document of the UN_CTY_MOT reference table: its columns in the editor's order and its key.
 */
public class D_UNCTYMOT extends D_HTE implements C_UNCTYMOT {
	public D_UNCTYMOT() {
		super("UN_CTY_MOT",
			new String[] {"CTY_COD", "MOT_COD"},
			new String[] {"CTY_COD", "MOT_COD"});
	}
}
