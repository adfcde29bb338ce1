package un.asyref.UNMUQTAB;

/**
 * Constants of the UN_MUQ_TAB editor; the editor's classes implement it.
 */
public interface C_UNMUQTAB {}
