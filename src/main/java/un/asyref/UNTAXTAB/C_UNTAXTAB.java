package un.asyref.UNTAXTAB;

/**
 * Constants of the UN_TAX_TAB editor; the editor's classes implement it.
 */
public interface C_UNTAXTAB {}
