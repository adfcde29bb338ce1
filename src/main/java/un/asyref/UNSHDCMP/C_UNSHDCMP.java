package un.asyref.UNSHDCMP;

/**
 * Constants of the UN_SHD_CMP editor; the editor's classes implement it.
 */
public interface C_UNSHDCMP {}
