package un.asyref.UNLNGTAB;

/**
 * Constants of the UN_LNG_TAB editor; the editor's classes implement it.
 */
public interface C_UNLNGTAB {}
