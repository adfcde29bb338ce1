package un.asyref.UNCOFWHS;

import so.hte.D_HTE;

/**
 * Document of the UN_COF_WHS reference table: its columns in the editor's order and its key.
 */
public class D_UNCOFWHS extends D_HTE implements C_UNCOFWHS {
	public D_UNCOFWHS() {
		super("UN_COF_WHS",
			new String[] {"COF_COD", "WHS_COD"},
			new String[] {"COF_COD", "WHS_COD"});
	}
}
