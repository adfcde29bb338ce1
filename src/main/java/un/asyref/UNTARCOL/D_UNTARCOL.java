package un.asyref.UNTARCOL;

import so.hte.D_HTE;

/**
 * Document of the UN_TAR_COL reference table: its columns in the editor's order and its key.
 */
public class D_UNTARCOL extends D_HTE implements C_UNTARCOL {
	public D_UNTARCOL() {
		super("UN_TAR_COL",
			new String[] {"COL_NUM", "HSC_COD", "TAR_TXX"},
			new String[] {"COL_NUM", "HSC_COD"});
	}
}
