package un.asyref.UNSEATAB;

/**
 * Constants of the UN_SEA_TAB editor; the editor's classes implement it.
 */
public interface C_UNSEATAB {}
