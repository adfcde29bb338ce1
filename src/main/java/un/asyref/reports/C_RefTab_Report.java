package un.asyref.reports;

/**
 * Constants of the reference-table report; the report's classes implement it.
 */
public interface C_RefTab_Report {}
