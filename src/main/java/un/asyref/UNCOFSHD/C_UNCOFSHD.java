package un.asyref.UNCOFSHD;

/**
 * Constants of the UN_COF_SHD editor; the editor's classes implement it.
 */
public interface C_UNCOFSHD {}
