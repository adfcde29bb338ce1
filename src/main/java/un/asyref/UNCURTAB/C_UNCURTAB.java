package un.asyref.UNCURTAB;

/**
 * Constants of the UN_CUR_TAB editor; the editor's classes implement it.
 */
public interface C_UNCURTAB {}
