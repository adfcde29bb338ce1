package un.asyref.UNTR1TAB;

/**
 * Constants of the UN_TR1_TAB editor; the editor's classes implement it.
 */
public interface C_UNTR1TAB {}
