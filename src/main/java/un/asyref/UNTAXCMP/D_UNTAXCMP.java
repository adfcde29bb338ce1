package un.asyref.UNTAXCMP;

import so.hte.D_HTE;

/**
 * Document of the UN_TAX_CMP reference table: its columns in the editor's order and its key.
 */
public class D_UNTAXCMP extends D_HTE implements C_UNTAXCMP {
	public D_UNTAXCMP() {
		super("UN_TAX_CMP",
			new String[] {"LST_COD", "CMP_COD"},
			new String[] {"LST_COD", "CMP_COD"});
	}
}
