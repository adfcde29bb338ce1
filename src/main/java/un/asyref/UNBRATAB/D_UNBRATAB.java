package un.asyref.UNBRATAB;

import so.hte.D_HTE;

/**
 * Document of the UN_BRA_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNBRATAB extends D_HTE implements C_UNBRATAB {
	public D_UNBRATAB() {
		super("UN_BRA_TAB",
			new String[] {"BNK_COD", "BRA_COD", "BRA_NAM", "BRA_NAM2", "BRA_NAM3", "BRA_ADR", "BRA_AD2",
				"BRA_AD3", "BRA_AD4", "BRA_TEL", "BRA_FAX", "BRA_TLX", "BRA_SWF"},
			new String[] {"BNK_COD", "BRA_COD"});
	}
}
