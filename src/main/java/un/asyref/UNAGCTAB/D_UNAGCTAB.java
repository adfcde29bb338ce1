package un.asyref.UNAGCTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_AGC_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNAGCTAB extends D_HTE implements C_UNAGCTAB {
	public D_UNAGCTAB() {
		super("UN_AGC_TAB",
			new String[] {"CAR_COD", "AGC_NAM", "AGC_ADR", "AGC_AD2", "AGC_AD3", "AGC_AD4", "AGC_TEL",
				"AGC_FAX"},
			new String[] {"CAR_COD", "AGC_NAM"});
	}
}
