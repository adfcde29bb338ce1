package un.asyref.UNMODTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_MOD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNMODTAB extends D_HTE implements C_UNMODTAB {
	public D_UNMODTAB() {
		super("UN_MOD_TAB",
			new String[] {"MOD_COD", "CP1_COD", "MOD_DSC", "MOD_DSC2", "MOD_DSC3", "MOD_FLW", "CUS_SER",
				"ASS_SER", "MOD_CON"},
			new String[] {"MOD_COD", "CP1_COD"});
	}
}
