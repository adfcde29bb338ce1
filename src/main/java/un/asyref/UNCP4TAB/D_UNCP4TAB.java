package un.asyref.UNCP4TAB;

import so.hte.D_HTE;

/**
 * Document of the UN_CP4_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNCP4TAB extends D_HTE implements C_UNCP4TAB {
	public D_UNCP4TAB() {
		super("UN_CP4_TAB",
			new String[] {"CP4_COD", "CP4_DSC", "CP4_DSC2", "CP4_DSC3", "CPR_COD", "CPP_COD", "SPE_TRA",
				"GEN_TRA"},
			new String[] {"CP4_COD"});
	}
}
