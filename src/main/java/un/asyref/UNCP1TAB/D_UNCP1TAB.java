package un.asyref.UNCP1TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CP1_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCP1TAB extends D_HTE implements C_UNCP1TAB {
	public D_UNCP1TAB() {
		super("UN_CP1_TAB", new String[] {"CP1_COD", "CP1_DSC"}, new String[] {"CP1_COD"});
	}
}
