package un.asyref.UNTIRCTY;

import so.hte.D_HTE;

/**
 * Document of the UN_TIR_CTY reference table: its columns in the editor's order and its key.
 */
public class D_UNTIRCTY extends D_HTE implements C_UNTIRCTY {
	public D_UNTIRCTY() {
		super("UN_TIR_CTY", new String[] {"CTY_COD", "CTY_DSC"}, new String[] {"CTY_COD"});
	}
}
