package un.asyref.UNKWDTAB;

/**
 * Constants of the UN_KWD_TAB editor; the editor's classes implement it.
 */
public interface C_UNKWDTAB {}
