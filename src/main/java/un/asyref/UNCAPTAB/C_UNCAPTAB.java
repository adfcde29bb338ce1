package un.asyref.UNCAPTAB;

/**
 * Constants of the UN_CAP_TAB editor; the editor's classes implement it.
 */
public interface C_UNCAPTAB {}
