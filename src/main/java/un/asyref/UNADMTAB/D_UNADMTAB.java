package un.asyref.UNADMTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_ADM_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNADMTAB extends D_HTE implements C_UNADMTAB {
	public D_UNADMTAB() {
		super("UN_ADM_TAB",
			new String[] {"ADM_COD", "ADM_CUO_COD", "ADM_NAM", "ADM_NAM2", "ADM_NAM3", "ADM_ADR", "ADM_AD2",
				"ADM_AD3", "ADM_AD4", "ADM_TEL", "ADM_FAX"},
			new String[] {"ADM_COD", "ADM_CUO_COD"});
	}
}
