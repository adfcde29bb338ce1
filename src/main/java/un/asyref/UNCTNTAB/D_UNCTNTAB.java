package un.asyref.UNCTNTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CTN_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCTNTAB extends D_HTE implements C_UNCTNTAB {
	public D_UNCTNTAB() {
		super("UN_CTN_TAB", new String[] {"CTN_TYP", "CTN_DSC"}, new String[] {"CTN_TYP"});
	}
}
