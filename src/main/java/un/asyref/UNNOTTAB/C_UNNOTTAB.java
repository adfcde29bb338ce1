package un.asyref.UNNOTTAB;

/**
 * Constants of the UN_NOT_TAB editor; the editor's classes implement it.
 */
public interface C_UNNOTTAB {}
