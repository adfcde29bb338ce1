package un.asyref.UNDECTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_DEC_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNDECTAB extends D_HTE implements C_UNDECTAB {
	public D_UNDECTAB() {
		super("UN_DEC_TAB",
			new String[] {"DEC_COD", "DEC_NAM", "DEC_ADR", "DEC_AD2", "DEC_AD3", "DEC_AD4", "DEC_TEL",
				"DEC_FAX", "DEC_TLX", "DEC_BRK", "CMP_COD", "DEC_STA"},
			new String[] {"DEC_COD"});
	}
}
