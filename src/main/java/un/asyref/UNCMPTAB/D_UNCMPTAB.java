package un.asyref.UNCMPTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CMP_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCMPTAB extends D_HTE implements C_UNCMPTAB {
	public D_UNCMPTAB() {
		super("UN_CMP_TAB",
			new String[] {"CMP_COD", "CMP_NAM", "CMP_ADR", "CMP_AD2", "CMP_AD3", "CMP_AD4", "CMP_TEL",
				"CMP_FAX", "CMP_TLX", "CMP_STA"},
			new String[] {"CMP_COD"});
	}
}
