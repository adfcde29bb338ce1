package un.asyref.UNMKTTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_MKT_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNMKTTAB extends D_HTE implements C_UNMKTTAB {
	public D_UNMKTTAB() {
		super("UN_MKT_TAB",
			new String[] {"MKT_COD", "MKT_DSC", "IGW_VAL", "IGW_CUR", "EGW_VAL", "EGW_CUR", "INW_VAL",
				"INW_CUR", "ENW_VAL", "ENW_CUR", "ST1_UNT", "IU1_VAL", "IU1_CUR", "EU1_VAL",
				"EU1_CUR", "ST2_UNT", "IU2_VAL", "IU2_CUR", "EU2_VAL", "EU2_CUR", "ST3_UNT",
				"IU3_VAL", "IU3_CUR", "EU3_VAL", "EU3_CUR", "MKT_MOD", "STA_MOD", "RUL_COD",
				"RUL_TXT"},
			new String[] {"MKT_COD"});
	}
}
