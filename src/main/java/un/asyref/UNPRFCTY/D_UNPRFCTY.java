package un.asyref.UNPRFCTY;

import so.hte.D_HTE;

/**
 * Document of the UN_PRF_CTY reference table: its columns in the editor's order and its key.
 */
public class D_UNPRFCTY extends D_HTE implements C_UNPRFCTY {
	public D_UNPRFCTY() {
		super("UN_PRF_CTY",
			new String[] {"PRF_COD", "CTY_COD"},
			new String[] {"PRF_COD", "CTY_COD"});
	}
}
