package un.asyref.UNUOMTAB;

/**
 * Constants of the UN_UOM_TAB editor; the editor's classes implement it.
 */
public interface C_UNUOMTAB {}
