package un.asyref.LogTable;

/**
 * Constants of the table change log view; the view's classes implement it.
 */
public interface C_LogTable {
	/** The middle event that reads the latest change logged for a table (TAB_NAM). */
	int READ_LATEST = 1603;
}
