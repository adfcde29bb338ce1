package un.asyref.UNDECTAB;

/**
 * Constants of the UN_DEC_TAB editor; the editor's classes implement it.
 */
public interface C_UNDECTAB {}
