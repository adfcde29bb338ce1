package un.asyref.UNADDTAB;

/**
 * Constants of the UN_ADD_TAB editor; the editor's classes implement it.
 */
public interface C_UNADDTAB {}
