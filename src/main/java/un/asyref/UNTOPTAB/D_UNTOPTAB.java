package un.asyref.UNTOPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TOP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTOPTAB extends D_HTE implements C_UNTOPTAB {
	public D_UNTOPTAB() {
		super("UN_TOP_TAB",
			new String[] {"TOP_COD", "TOP_DSC", "TOP_DSC2", "TOP_DSC3"},
			new String[] {"TOP_COD"});
	}
}
