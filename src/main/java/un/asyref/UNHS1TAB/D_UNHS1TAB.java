package un.asyref.UNHS1TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS1_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS1TAB extends D_HTE implements C_UNHS1TAB {
	public D_UNHS1TAB() {
		super("UN_HS1_TAB",
			new String[] {"HS1_COD", "HS1_DSC", "HS1_TXT", "NOT_COD"},
			new String[] {"HS1_COD"});
	}
}
