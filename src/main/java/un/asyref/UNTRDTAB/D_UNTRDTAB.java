package un.asyref.UNTRDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TRD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTRDTAB extends D_HTE implements C_UNTRDTAB {
	public D_UNTRDTAB() {
		super("UN_TRD_TAB",
			new String[] {"TRD_COD", "TRD_DSC", "TRD_GRP", "TRD_CTL"},
			new String[] {"TRD_COD"});
	}
}
