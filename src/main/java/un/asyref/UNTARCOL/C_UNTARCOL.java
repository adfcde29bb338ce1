package un.asyref.UNTARCOL;

/**
 * Constants of the UN_TAR_COL editor; the editor's classes implement it.
 */
public interface C_UNTARCOL {}
