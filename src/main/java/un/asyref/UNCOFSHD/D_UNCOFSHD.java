package un.asyref.UNCOFSHD;

import so.hte.D_HTE;

/**
 * Document of the UN_COF_SHD reference table: its columns in the editor's order and its key.
 */
public class D_UNCOFSHD extends D_HTE implements C_UNCOFSHD {
	public D_UNCOFSHD() {
		super("UN_COF_SHD",
			new String[] {"COF_COD", "SHD_COD"},
			new String[] {"COF_COD", "SHD_COD"});
	}
}
