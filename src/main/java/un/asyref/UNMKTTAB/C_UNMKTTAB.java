package un.asyref.UNMKTTAB;

/**
 * Constants of the UN_MKT_TAB editor; the editor's classes implement it.
 */
public interface C_UNMKTTAB {}
