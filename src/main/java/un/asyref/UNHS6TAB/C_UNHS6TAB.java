package un.asyref.UNHS6TAB;

/**
 * Constants of the UN_HS6_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS6TAB {}
