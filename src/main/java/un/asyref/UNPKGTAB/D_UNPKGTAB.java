package un.asyref.UNPKGTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_PKG_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNPKGTAB extends D_HTE implements C_UNPKGTAB {
	public D_UNPKGTAB() {
		super("UN_PKG_TAB",
			new String[] {"PKG_COD", "PKG_DSC", "PKG_DSC2", "PKG_DSC3", "PKG_BLK"},
			new String[] {"PKG_COD"});
	}
}
