package un.asyref.UNPRGCUO;

/**
 * Constants of the UN_PRG_CUO editor; the editor's classes implement it.
 */
public interface C_UNPRGCUO {}
