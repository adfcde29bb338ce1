package un.asyref.UNCP4TAB;

/**
 * Constants of the UN_CP4_TAB editor; the editor's classes implement it.
 */
public interface C_UNCP4TAB {}
