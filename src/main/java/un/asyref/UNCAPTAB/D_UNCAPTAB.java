package un.asyref.UNCAPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CAP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCAPTAB extends D_HTE implements C_UNCAPTAB {
	public D_UNCAPTAB() {
		super("UN_CAP_TAB",
			new String[] {"CAP_COD", "CAP_DSC", "CAP_DSC2", "CAP_DSC3", "CAP_LIC"},
			new String[] {"CAP_COD"});
	}
}
