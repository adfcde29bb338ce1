package un.asyref.UNSHDTAB;

/**
 * Constants of the UN_SHD_TAB editor; the editor's classes implement it.
 */
public interface C_UNSHDTAB {}
