package un.asyref.UNRULTAB;

/**
 * Constants of the UN_RUL_TAB editor; the editor's classes implement it.
 */
public interface C_UNRULTAB {}
