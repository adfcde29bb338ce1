package un.asyref.UNHS1TAB;

/**
 * Constants of the UN_HS1_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS1TAB {}
