package un.asyref.UNATITAB;

/**
 * Constants of the UN_ATI_TAB editor; the editor's classes implement it.
 */
public interface C_UNATITAB {}
