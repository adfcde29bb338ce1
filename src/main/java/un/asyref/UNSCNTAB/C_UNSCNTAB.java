package un.asyref.UNSCNTAB;

/**
 * Constants of the UN_SCN_TAB editor; the editor's classes implement it.
 */
public interface C_UNSCNTAB {}
