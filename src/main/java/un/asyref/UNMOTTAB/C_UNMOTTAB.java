package un.asyref.UNMOTTAB;

/**
 * Constants of the UN_MOT_TAB editor; the editor's classes implement it.
 */
public interface C_UNMOTTAB {}
