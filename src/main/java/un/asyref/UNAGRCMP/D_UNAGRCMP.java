package un.asyref.UNAGRCMP;

import so.hte.D_HTE;

/**
 * Document of the UN_AGR_CMP reference table: its columns in the editor's order and its key.
 */
public class D_UNAGRCMP extends D_HTE implements C_UNAGRCMP {
	public D_UNAGRCMP() {
		super("UN_AGR_CMP",
			new String[] {"AGR_COD", "CMP_COD"},
			new String[] {"AGR_COD", "CMP_COD"});
	}
}
