package un.asyref.UNFRDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_FRD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNFRDTAB extends D_HTE implements C_UNFRDTAB {
	public D_UNFRDTAB() {
		super("UN_FRD_TAB", new String[] {"FRD_COD", "FRD_DSC"}, new String[] {"FRD_COD"});
	}
}
