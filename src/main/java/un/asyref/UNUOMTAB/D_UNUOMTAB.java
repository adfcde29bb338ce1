package un.asyref.UNUOMTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_UOM_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNUOMTAB extends D_HTE implements C_UNUOMTAB {
	public D_UNUOMTAB() {
		super("UN_UOM_TAB",
			new String[] {"UOM_COD", "UOM_DSC", "UOM_DSC2", "UOM_DSC3"},
			new String[] {"UOM_COD"});
	}
}
