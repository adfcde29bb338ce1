package un.asyref.UNRATTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_RAT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNRATTAB extends D_HTE implements C_UNRATTAB {
	public D_UNRATTAB() {
		super("UN_RAT_TAB",
			new String[] {"CUR_COD", "CUR_REF", "RAT_EXC"},
			new String[] {"CUR_COD"});
	}
}
