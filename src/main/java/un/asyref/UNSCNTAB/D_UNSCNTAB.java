package un.asyref.UNSCNTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_SCN_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNSCNTAB extends D_HTE implements C_UNSCNTAB {
	public D_UNSCNTAB() {
		super("UN_SCN_TAB",
			new String[] {"SCN_COD", "SCN_DSC", "SCN_DSC2", "SCN_DSC3"},
			new String[] {"SCN_COD"});
	}
}
