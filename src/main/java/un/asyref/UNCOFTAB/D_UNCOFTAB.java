package un.asyref.UNCOFTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_COF_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCOFTAB extends D_HTE implements C_UNCOFTAB {
	public D_UNCOFTAB() {
		super("UN_COF_TAB", new String[] {"COF_COD", "COF_NAM"}, new String[] {"COF_COD"});
	}
}
