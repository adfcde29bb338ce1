package un.asyref.UNPRGTAB;

/**
 * Constants of the UN_PRG_TAB editor; the editor's classes implement it.
 */
public interface C_UNPRGTAB {}
