package un.asyref.UNCUOMOT;

import so.hte.D_HTE;

/**
 * Document of the UN_CUO_MOT reference table: its columns in the editor's order and its key.
 */
public class D_UNCUOMOT extends D_HTE implements C_UNCUOMOT {
	public D_UNCUOMOT() {
		super("UN_CUO_MOT",
			new String[] {"CUO_COD", "MOT_COD"},
			new String[] {"CUO_COD", "MOT_COD"});
	}
}
