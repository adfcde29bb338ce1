package un.asyref.UNSAFTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_SAF_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNSAFTAB extends D_HTE implements C_UNSAFTAB {
	public D_UNSAFTAB() {
		super("UN_SAF_TAB", new String[] {"REQ_ACT", "ACT_NBR"}, new String[] {"REQ_ACT"});
	}
}
