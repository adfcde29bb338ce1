package un.asyref.UNAGCTAB;

/**
 * Constants of the UN_AGC_TAB editor; the editor's classes implement it.
 */
public interface C_UNAGCTAB {}
