package un.asyref.UNHS5TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS5_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS5TAB extends D_HTE implements C_UNHS5TAB {
	public D_UNHS5TAB() {
		super("UN_HS5_TAB",
			new String[] {"HS5_COD", "HS5_DSC", "HS4_COD"},
			new String[] {"HS5_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
