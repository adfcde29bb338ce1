package un.asyref.UNTRDMOT;

import so.hte.D_HTE;

/**
 * Document of the UN_TRD_MOT reference table: its columns in the editor's order and its key.
 */
public class D_UNTRDMOT extends D_HTE implements C_UNTRDMOT {
	public D_UNTRDMOT() {
		super("UN_TRD_MOT", new String[] {"TRD_COD", "MOT_COD"}, new String[] {"TRD_COD"});
	}
}
