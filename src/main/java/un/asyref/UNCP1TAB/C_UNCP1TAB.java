package un.asyref.UNCP1TAB;

/**
 * Constants of the UN_CP1_TAB editor; the editor's classes implement it.
 */
public interface C_UNCP1TAB {}
