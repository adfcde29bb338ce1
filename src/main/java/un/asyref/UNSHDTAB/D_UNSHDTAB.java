package un.asyref.UNSHDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_SHD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNSHDTAB extends D_HTE implements C_UNSHDTAB {
	public D_UNSHDTAB() {
		super("UN_SHD_TAB",
			new String[] {"SHD_COD", "SHD_NAM", "SHD_NAM2", "SHD_NAM3", "SHD_ADR", "SHD_AD2", "SHD_AD3",
				"SHD_AD4", "SHD_TEL", "SHD_FAX", "SHD_TLX", "SHD_PUB", "SHD_CUO"},
			new String[] {"SHD_COD", "SHD_CUO"});
	}
}
