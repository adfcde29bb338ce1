package un.asyref.UNCTNTAB;

/**
 * Constants of the UN_CTN_TAB editor; the editor's classes implement it.
 */
public interface C_UNCTNTAB {}
