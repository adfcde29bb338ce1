package un.asyref.UNATITAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ATI_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNATITAB extends D_HTE implements C_UNATITAB {
	public D_UNATITAB() {
		super("UN_ATI_TAB",
			new String[] {"ATI_COD", "ATI_SDC", "ATI_LDC", "TAX_COD", "BUD_COD", "BUD_LIN", "ATI_FRM"},
			new String[] {"ATI_COD"});
	}
}
