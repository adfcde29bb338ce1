package un.asyref.UNTAXLST;

/**
 * Constants of the UN_TAX_LST editor; the editor's classes implement it.
 */
public interface C_UNTAXLST {}
