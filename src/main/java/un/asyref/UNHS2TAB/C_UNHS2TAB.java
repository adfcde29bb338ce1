package un.asyref.UNHS2TAB;

/**
 * Constants of the UN_HS2_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS2TAB {}
