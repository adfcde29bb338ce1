package un.asyref.UNSHDCMP;

import so.hte.D_HTE;

/**
 * Document of the UN_SHD_CMP reference table: its columns in the editor's order and its key.
 */
public class D_UNSHDCMP extends D_HTE implements C_UNSHDCMP {
	public D_UNSHDCMP() {
		super("UN_SHD_CMP",
			new String[] {"SHD_COD", "CMP_COD"},
			new String[] {"SHD_COD", "CMP_COD"});
	}
}
