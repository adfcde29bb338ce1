package un.asyref.UNCUOTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CUO_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCUOTAB extends D_HTE implements C_UNCUOTAB {
	public D_UNCUOTAB() {
		super("UN_CUO_TAB",
			new String[] {"CUO_COD", "CUO_NAM", "CUO_NAM2", "CUO_NAM3", "CUO_ADR", "CUO_AD2", "CUO_AD3",
				"CUO_AD4", "CUO_TEL", "CUO_FAX", "CUO_TLX", "CUO_CLR", "CUO_BRD", "CUO_ACC",
				"BNK_COD", "BRA_COD", "CUO_CAP"},
			new String[] {"CUO_COD"});
	}
}
