package un.asyref.UNWHSTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_WHS_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNWHSTAB extends D_HTE implements C_UNWHSTAB {
	public D_UNWHSTAB() {
		super("UN_WHS_TAB",
			new String[] {"WHS_COD", "WHS_NAM", "WHS_NAM2", "WHS_NAM3", "WHS_ADR", "WHS_AD2", "WHS_AD3",
				"WHS_AD4", "WHS_TEL", "WHS_FAX", "WHS_TLX", "WHS_PUB"},
			new String[] {"WHS_COD"});
	}
}
