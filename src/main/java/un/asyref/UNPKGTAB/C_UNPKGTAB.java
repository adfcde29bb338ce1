package un.asyref.UNPKGTAB;

/**
 * Constants of the UN_PKG_TAB editor; the editor's classes implement it.
 */
public interface C_UNPKGTAB {}
