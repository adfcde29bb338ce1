package un.asyref.UNENTCTY;

import so.hte.D_HTE;

/**
 * Document of the UN_ENT_CTY reference table: its columns in the editor's order and its key.
 */
public class D_UNENTCTY extends D_HTE implements C_UNENTCTY {
	public D_UNENTCTY() {
		super("UN_ENT_CTY",
			new String[] {"CTY_COD", "ENT_COD"},
			new String[] {"CTY_COD", "ENT_COD"});
	}
}
