package un.asyref.UNWHSCMP;

/**
 * Constants of the UN_WHS_CMP editor; the editor's classes implement it.
 */
public interface C_UNWHSCMP {}
