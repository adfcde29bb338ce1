package un.asyref.UNBRATAB;

/**
 * Constants of the UN_BRA_TAB editor; the editor's classes implement it.
 */
public interface C_UNBRATAB {}
