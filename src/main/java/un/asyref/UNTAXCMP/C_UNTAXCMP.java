package un.asyref.UNTAXCMP;

/**
 * Constants of the UN_TAX_CMP editor; the editor's classes implement it.
 */
public interface C_UNTAXCMP {}
