package un.asyref.UNTIRTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_TIR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNTIRTAB extends D_HTE implements C_UNTIRTAB {
	public D_UNTIRTAB() {
		super("UN_TIR_TAB",
			new String[] {"TIR_CTY", "TIR_RNK", "TIR_NAM", "TIR_AD1", "TIR_AD2", "TIR_AD3", "CTY_DSC"},
			new String[] {"TIR_CTY", "TIR_RNK"});
	}
}
