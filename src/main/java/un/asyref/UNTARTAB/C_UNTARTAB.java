package un.asyref.UNTARTAB;

/**
 * Constants of the UN_TAR_TAB editor; the editor's classes implement it.
 */
public interface C_UNTARTAB {}
