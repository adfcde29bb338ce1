package un.asyref.UNFRDTAB;

/**
 * Constants of the UN_FRD_TAB editor; the editor's classes implement it.
 */
public interface C_UNFRDTAB {}
