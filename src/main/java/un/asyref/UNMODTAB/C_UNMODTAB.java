package un.asyref.UNMODTAB;

/**
 * Constants of the UN_MOD_TAB editor; the editor's classes implement it.
 */
public interface C_UNMODTAB {}
