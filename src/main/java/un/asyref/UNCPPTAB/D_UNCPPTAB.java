package un.asyref.UNCPPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CPP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCPPTAB extends D_HTE implements C_UNCPPTAB {
	public D_UNCPPTAB() {
		super("UN_CPP_TAB",
			new String[] {"CPP_COD", "CPP_DSC", "ACT_COD", "CP1_COD"},
			new String[] {"CPP_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
