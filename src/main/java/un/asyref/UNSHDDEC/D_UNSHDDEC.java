package un.asyref.UNSHDDEC;

import so.hte.D_HTE;

/**
 * Document of the UN_SHD_DEC reference table: its columns in the editor's order and its key.
 */
public class D_UNSHDDEC extends D_HTE implements C_UNSHDDEC {
	public D_UNSHDDEC() {
		super("UN_SHD_DEC",
			new String[] {"SHD_COD", "DEC_COD"},
			new String[] {"SHD_COD", "DEC_COD"});
	}
}
