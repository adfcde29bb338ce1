package un.asyref.UNHS6TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS6_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS6TAB extends D_HTE implements C_UNHS6TAB {
	public D_UNHS6TAB() {
		super("UN_HS6_TAB",
			new String[] {"HS6_COD", "HS6_DSC", "HS4_COD", "HS5_COD"},
			new String[] {"HS6_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
