package un.asyref.UNBNKTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_BNK_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNBNKTAB extends D_HTE implements C_UNBNKTAB {
	public D_UNBNKTAB() {
		super("UN_BNK_TAB",
			new String[] {"BNK_COD", "BNK_NAM", "BNK_NAM2", "BNK_NAM3", "BNK_ADR", "BNK_AD2", "BNK_AD3",
				"BNK_AD4", "BNK_TEL", "BNK_FAX", "BNK_TLX", "BNK_SWF"},
			new String[] {"BNK_COD"});
	}
}
