package un.asyref.UNCUOTAB;

/**
 * Constants of the UN_CUO_TAB editor; the editor's classes implement it.
 */
public interface C_UNCUOTAB {}
