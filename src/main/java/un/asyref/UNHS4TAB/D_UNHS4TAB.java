package un.asyref.UNHS4TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS4_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS4TAB extends D_HTE implements C_UNHS4TAB {
	public D_UNHS4TAB() {
		super("UN_HS4_TAB",
			new String[] {"HS4_COD", "HS4_DSC", "HS2_COD", "HS3_COD"},
			new String[] {"HS4_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
