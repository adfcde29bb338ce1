package un.asyref.UNATDTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ATD_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNATDTAB extends D_HTE implements C_UNATDTAB {
	public D_UNATDTAB() {
		super("UN_ATD_TAB",
			new String[] {"ATD_COD", "ATD_DSC", "ATD_DSC2", "ATD_DSC3"},
			new String[] {"ATD_COD"});
	}
}
