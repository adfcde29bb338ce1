package un.asyref.UNTOPTAB;

/**
 * Constants of the UN_TOP_TAB editor; the editor's classes implement it.
 */
public interface C_UNTOPTAB {}
