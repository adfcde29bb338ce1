package un.asyref.UNTARTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TAR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTARTAB extends D_HTE implements C_UNTARTAB {
	public D_UNTARTAB() {
		super("UN_TAR_TAB",
			new String[] {"HS6_COD", "TAR_PR1", "TAR_PR2", "TAR_PR3", "TAR_PR4", "TAR_DSC", "TAR_ALL",
				"UOM_COD1", "UOM_COD2", "UOM_COD3", "NOT_COD", "MKT_COD", "RUL_COD", "TAR_T01",
				"TAR_T02", "TAR_T03", "TAR_T04", "TAR_T05", "TAR_T06", "TAR_T07", "TAR_T08",
				"TAR_T09", "TAR_T10", "TAR_T11", "TAR_T12", "TAR_T13", "TAR_T14", "TAR_T15",
				"USER_NAME", "OPERATION_NAME", "OPERATION_DATE", "IGNORE_HS"},
			new String[] {"HS6_COD"});
	}
}
