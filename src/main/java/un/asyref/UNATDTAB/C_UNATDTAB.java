package un.asyref.UNATDTAB;

/**
 * Constants of the UN_ATD_TAB editor; the editor's classes implement it.
 */
public interface C_UNATDTAB {}
