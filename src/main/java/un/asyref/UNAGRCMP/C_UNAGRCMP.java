package un.asyref.UNAGRCMP;

/**
 * Constants of the UN_AGR_CMP editor; the editor's classes implement it.
 */
public interface C_UNAGRCMP {}
