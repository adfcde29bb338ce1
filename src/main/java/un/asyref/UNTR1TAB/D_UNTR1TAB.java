package un.asyref.UNTR1TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TR1_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTR1TAB extends D_HTE implements C_UNTR1TAB {
	public D_UNTR1TAB() {
		super("UN_TR1_TAB",
			new String[] {"TR1_COD", "TR1_DSC", "TR1_DSC2", "TR1_DSC3"},
			new String[] {"TR1_COD"});
	}
}
