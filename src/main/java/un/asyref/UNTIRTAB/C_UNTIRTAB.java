package un.asyref.UNTIRTAB;

/**
 * Constants of the UN_TIR_TAB editor; the editor's classes implement it.
 */
public interface C_UNTIRTAB {}
