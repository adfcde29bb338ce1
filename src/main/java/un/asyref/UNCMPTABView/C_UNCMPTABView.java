package un.asyref.UNCMPTABView;

/**
 * Constants of the company view; the view's classes implement it.
 */
public interface C_UNCMPTABView {
	/** The middle event that reads the company of a code (COD) valid now. */
	int READ_COMPANY = 1601;
}
