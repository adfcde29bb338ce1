package un.asyref.UNBNKTAB;

/**
 * Constants of the UN_BNK_TAB editor; the editor's classes implement it.
 */
public interface C_UNBNKTAB {}
