package un.asyref.UNCOLTAB;

/**
 * Constants of the UN_COL_TAB editor; the editor's classes implement it.
 */
public interface C_UNCOLTAB {}
