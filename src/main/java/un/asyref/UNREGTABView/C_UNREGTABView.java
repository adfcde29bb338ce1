package un.asyref.UNREGTABView;

/**
 * Constants of the region view; the view's classes implement it.
 */
public interface C_UNREGTABView {
	/** The middle event that reads the region of a country (CTY.COD, REG.COD) valid now. */
	int READ_REGION = 1602;
}
