package un.asyref.UNACTTAB;

/**
 * Constants of the UN_ACT_TAB editor; the editor's classes implement it.
 */
public interface C_UNACTTAB {}
