package un.asyref.UNCARTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CAR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCARTAB extends D_HTE implements C_UNCARTAB {
	public D_UNCARTAB() {
		super("UN_CAR_TAB",
			new String[] {"CAR_COD", "CAR_NAM", "CAR_ADR", "CAR_AD2", "CAR_AD3", "CAR_AD4", "CAR_TEL",
				"CAR_FAX", "CAR_TLX", "CMP_COD"},
			new String[] {"CAR_COD"});
	}
}
