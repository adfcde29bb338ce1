package un.asyref.UNATOTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ATO_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNATOTAB extends D_HTE implements C_UNATOTAB {
	public D_UNATOTAB() {
		super("UN_ATO_TAB",
			new String[] {"ATO_COD", "ATO_SDC", "ATO_LDC", "TAX_COD", "BUD_COD", "BUD_LIN", "ATO_FRM"},
			new String[] {"ATO_COD"});
	}
}
