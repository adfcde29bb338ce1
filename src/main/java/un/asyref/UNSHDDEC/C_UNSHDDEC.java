package un.asyref.UNSHDDEC;

/**
 * Constants of the UN_SHD_DEC editor; the editor's classes implement it.
 */
public interface C_UNSHDDEC {}
