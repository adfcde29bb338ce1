package un.asyref.UNHS4TAB;

/**
 * Constants of the UN_HS4_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS4TAB {}
