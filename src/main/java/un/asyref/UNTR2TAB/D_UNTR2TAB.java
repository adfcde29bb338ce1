package un.asyref.UNTR2TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TR2_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTR2TAB extends D_HTE implements C_UNTR2TAB {
	public D_UNTR2TAB() {
		super("UN_TR2_TAB",
			new String[] {"TR1_COD", "TR2_COD", "TR2_DSC", "TR2_DSC2", "TR2_DSC3"},
			new String[] {"TR1_COD", "TR2_COD"});
	}
}
