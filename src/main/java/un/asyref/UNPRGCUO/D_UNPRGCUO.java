package un.asyref.UNPRGCUO;

import so.hte.D_HTE;

/**
 * Document of the UN_PRG_CUO reference table: its columns in the editor's order and its key.
 */
public class D_UNPRGCUO extends D_HTE implements C_UNPRGCUO {
	public D_UNPRGCUO() {
		super("UN_PRG_CUO",
			new String[] {"PRG_COD", "CUO_COD"},
			new String[] {"PRG_COD", "CUO_COD"});
	}
}
