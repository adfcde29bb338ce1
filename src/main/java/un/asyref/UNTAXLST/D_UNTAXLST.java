package un.asyref.UNTAXLST;

import so.hte.D_HTE;

/**
 * Document of the UN_TAX_LST reference table: its columns in the editor's order and its key.
 */
public class D_UNTAXLST extends D_HTE implements C_UNTAXLST {
	public D_UNTAXLST() {
		super("UN_TAX_LST", new String[] {"LST_COD", "LST_DSC"}, new String[] {"LST_COD"});
	}
}
