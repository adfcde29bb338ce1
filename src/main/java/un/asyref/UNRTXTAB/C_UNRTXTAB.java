package un.asyref.UNRTXTAB;

/**
 * Constants of the UN_RTX_TAB editor; the editor's classes implement it.
 */
public interface C_UNRTXTAB {}
