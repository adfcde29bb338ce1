package un.asyref.UNHS5TAB;

/**
 * Constants of the UN_HS5_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS5TAB {}
