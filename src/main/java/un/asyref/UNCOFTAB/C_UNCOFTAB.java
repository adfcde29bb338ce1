package un.asyref.UNCOFTAB;

/**
 * Constants of the UN_COF_TAB editor; the editor's classes implement it.
 */
public interface C_UNCOFTAB {}
