package un.asyref.UNCTYTAB;

/**
 * Constants of the UN_CTY_TAB editor; the editor's classes implement it.
 */
public interface C_UNCTYTAB {}
