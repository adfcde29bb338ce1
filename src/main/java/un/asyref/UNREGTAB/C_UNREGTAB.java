package un.asyref.UNREGTAB;

/**
 * Constants of the UN_REG_TAB editor; the editor's classes implement it.
 */
public interface C_UNREGTAB {}
