package un.asyref.UNHS3TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_HS3_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNHS3TAB extends D_HTE implements C_UNHS3TAB {
	public D_UNHS3TAB() {
		super("UN_HS3_TAB",
			new String[] {"HS3_COD", "HS3_DSC", "HS2_COD"},
			new String[] {"HS3_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
