package un.asyref.UNDSCHS8;

import so.hte.D_HTE;

/**
 * Document of the UN_DSC_HS8 reference table: its columns in the editor's order and its key.
 */
public class D_UNDSCHS8 extends D_HTE implements C_UNDSCHS8 {
	public D_UNDSCHS8() {
		super("UN_DSC_HS8", new String[] {"DSC_COD", "HS8_COD"}, new String[] {"DSC_COD"});
	}
}
