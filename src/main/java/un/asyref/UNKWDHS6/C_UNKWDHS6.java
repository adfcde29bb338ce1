package un.asyref.UNKWDHS6;

/**
 * Constants of the UN_KWD_HS6 editor; the editor's classes implement it.
 */
public interface C_UNKWDHS6 {}
