package un.asyref.UNCP3TAB;

/**
 * Constants of the UN_CP3_TAB editor; the editor's classes implement it.
 */
public interface C_UNCP3TAB {}
