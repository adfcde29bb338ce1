package un.asyref.UNHS2TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS2_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS2TAB extends D_HTE implements C_UNHS2TAB {
	public D_UNHS2TAB() {
		super("UN_HS2_TAB",
			new String[] {"HS2_COD", "HS2_DSC", "HS1_COD", "HS2_TXT", "NOT_COD"},
			new String[] {"HS2_COD"});
	}
}
