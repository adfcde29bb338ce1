package un.asyref.UNSHDCAR;

import so.hte.D_HTE;

/**
 * Document of the UN_SHD_CAR reference table: its columns in the editor's order and its key.
 */
public class D_UNSHDCAR extends D_HTE implements C_UNSHDCAR {
	public D_UNSHDCAR() {
		super("UN_SHD_CAR",
			new String[] {"SHD_COD", "CAR_COD"},
			new String[] {"SHD_COD", "CAR_COD"});
	}
}
