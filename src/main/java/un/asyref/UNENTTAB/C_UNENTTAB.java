package un.asyref.UNENTTAB;

/**
 * Constants of the UN_ENT_TAB editor; the editor's classes implement it.
 */
public interface C_UNENTTAB {}
