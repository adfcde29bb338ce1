package un.asyref.UNHS3TAB;

/**
 * Constants of the UN_HS3_TAB editor; the editor's classes implement it.
 */
public interface C_UNHS3TAB {}
