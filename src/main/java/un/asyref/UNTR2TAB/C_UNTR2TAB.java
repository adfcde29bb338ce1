package un.asyref.UNTR2TAB;

/**
 * Constants of the UN_TR2_TAB editor; the editor's classes implement it.
 */
public interface C_UNTR2TAB {}
