package un.asyref.UNMOPTAB;

/**
 * Constants of the UN_MOP_TAB editor; the editor's classes implement it.
 */
public interface C_UNMOPTAB {}
