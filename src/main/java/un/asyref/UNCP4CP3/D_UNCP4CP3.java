package un.asyref.UNCP4CP3;

import so.hte.D_HTE;

/**
 * Document of the UN_CP4_CP3 reference table: its columns in the editor's order and its key.
 */
public class D_UNCP4CP3 extends D_HTE implements C_UNCP4CP3 {
	public D_UNCP4CP3() {
		super("UN_CP4_CP3",
			new String[] {"CP4_COD", "CP3_COD", "CP3_DSC"},
			new String[] {"CP4_COD", "CP3_COD"});
	}
}
