package un.asyref.UNCARTAB;

/**
 * Constants of the UN_CAR_TAB editor; the editor's classes implement it.
 */
public interface C_UNCARTAB {}
