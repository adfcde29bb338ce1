package un.asyref.UNTAXTAR;

import so.hte.D_HTE;

/**
 * Document of the UN_TAX_TAR reference table: its columns in the editor's order and its key.
 */
public class D_UNTAXTAR extends D_HTE implements C_UNTAXTAR {
	public D_UNTAXTAR() {
		super("UN_TAX_TAR",
			new String[] {"LST_COD", "HSC_COD"},
			new String[] {"LST_COD", "HSC_COD"});
	}
}
