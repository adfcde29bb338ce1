package un.asyref.UNADMTAB;

/**
 * Constants of the UN_ADM_TAB editor; the editor's classes implement it.
 */
public interface C_UNADMTAB {}
