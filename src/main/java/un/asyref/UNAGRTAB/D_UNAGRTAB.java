package un.asyref.UNAGRTAB;

import so.hte.D_HTE;

/**
 * Document of the UN_AGR_TAB reference table: its columns in the editor's order and its key.
 */
public class D_UNAGRTAB extends D_HTE implements C_UNAGRTAB {
	public D_UNAGRTAB() {
		super("UN_AGR_TAB",
			new String[] {"AGR_COD", "AGR_DSC", "CP3_COD", "RUL_COD", "SEL_HSC", "AGR_DEL"},
			new String[] {"AGR_COD"});
	}
}
