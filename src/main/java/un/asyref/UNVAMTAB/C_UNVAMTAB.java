package un.asyref.UNVAMTAB;

/**
 * Constants of the UN_VAM_TAB editor; the editor's classes implement it.
 */
public interface C_UNVAMTAB {}
