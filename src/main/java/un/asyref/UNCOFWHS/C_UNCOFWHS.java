package un.asyref.UNCOFWHS;

/**
 * Constants of the UN_COF_WHS editor; the editor's classes implement it.
 */
public interface C_UNCOFWHS {}
