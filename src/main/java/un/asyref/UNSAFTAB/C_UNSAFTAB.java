package un.asyref.UNSAFTAB;

/**
 * Constants of the UN_SAF_TAB editor; the editor's classes implement it.
 */
public interface C_UNSAFTAB {}
