package un.asyref.UNLOCTAB;

/**
 * Constants of the UN_LOC_TAB editor; the editor's classes implement it.
 */
public interface C_UNLOCTAB {}
