package un.asyref.UNNATTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_NAT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNNATTAB extends D_HTE implements C_UNNATTAB {
	public D_UNNATTAB() {
		super("UN_NAT_TAB", new String[] {"NAT_COD", "NAT_DSC"}, new String[] {"NAT_COD"});
	}
}
