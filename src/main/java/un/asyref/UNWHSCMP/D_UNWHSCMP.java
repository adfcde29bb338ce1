package un.asyref.UNWHSCMP;

import so.hte.D_HTE;

/**
 * Document of the UN_WHS_CMP reference table: its columns in the editor's order and its key.
 */
public class D_UNWHSCMP extends D_HTE implements C_UNWHSCMP {
	public D_UNWHSCMP() {
		super("UN_WHS_CMP",
			new String[] {"WHS_COD", "CMP_COD"},
			new String[] {"WHS_COD", "CMP_COD"});
	}
}
