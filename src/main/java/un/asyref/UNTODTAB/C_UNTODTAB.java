package un.asyref.UNTODTAB;

/**
 * Constants of the UN_TOD_TAB editor; the editor's classes implement it.
 */
public interface C_UNTODTAB {}
