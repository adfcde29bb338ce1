package un.asyref.UNTRDTAB;

/**
 * Constants of the UN_TRD_TAB editor; the editor's classes implement it.
 */
public interface C_UNTRDTAB {}
