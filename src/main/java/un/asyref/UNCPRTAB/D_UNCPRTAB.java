package un.asyref.UNCPRTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CPR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCPRTAB extends D_HTE implements C_UNCPRTAB {
	public D_UNCPRTAB() {
		super("UN_CPR_TAB",
			new String[] {"CPR_COD", "CPR_DSC", "ACT_COD", "CPR_DEL", "CP1_COD"},
			new String[] {"CPR_COD"});
		// The part of the code typed apart in the form page (doc.de("TEMP")), not a column.
		tmp("TEMP");
	}
}
