package un.asyref.UNHOLTAB;

/**
 * Constants of the UN_HOL_TAB editor; the editor's classes implement it.
 */
public interface C_UNHOLTAB {}
