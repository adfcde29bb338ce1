package un.asyref.UNQUOTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_QUO_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNQUOTAB extends D_HTE implements C_UNQUOTAB {
	public D_UNQUOTAB() {
		super("UN_QUO_TAB",
			new String[] {"QUO_COD", "QUO_DSC", "QUO_DSC2", "QUO_DSC3"},
			new String[] {"QUO_COD"});
	}
}
