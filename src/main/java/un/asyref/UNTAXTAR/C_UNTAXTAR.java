package un.asyref.UNTAXTAR;

/**
 * Constants of the UN_TAX_TAR editor; the editor's classes implement it.
 */
public interface C_UNTAXTAR {}
