package un.asyref.PRBLKTAB;

import so.hte.D_HTE;

/**
 * Document of the PR_BLK_TAB reference table: its columns in the editor's order and its key.
 */
public class D_PRBLKTAB extends D_HTE implements C_PRBLKTAB {
	public D_PRBLKTAB() {
		super("PR_BLK_TAB",
			new String[] {"BLK_VIN", "BLK_BRD", "BLK_MOD", "BLK_YEA", "BLK_TYP", "BLK_DOR", "BLK_STY",
				"BLK_TRA", "BLK_SAL", "BLK_FOB", "BLK_SRP", "BLK_SUB"},
			new String[] {"BLK_VIN"});
	}
}
