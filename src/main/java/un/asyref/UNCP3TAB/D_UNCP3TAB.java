package un.asyref.UNCP3TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CP3_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCP3TAB extends D_HTE implements C_UNCP3TAB {
	public D_UNCP3TAB() {
		super("UN_CP3_TAB",
			new String[] {"CP3_COD", "CP3_DSC", "RUL_COD", "CP3_AGR", "CPR_VE2", "CPR_DS2"},
			new String[] {"CP3_COD"});
	}
}
