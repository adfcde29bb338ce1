package un.asyref.UNKWDHS6;

import so.hte.D_HTE;

/**
 * Document of the UN_KWD_HS6 reference table: its columns in the editor's order and its key.
 */
public class D_UNKWDHS6 extends D_HTE implements C_UNKWDHS6 {
	public D_UNKWDHS6() {
		super("UN_KWD_HS6", new String[] {"KWD_COD", "HS6_COD"}, new String[] {"KWD_COD"});
	}
}
