package un.asyref.UNINDTAB;

/**
 * Constants of the UN_IND_TAB editor; the editor's classes implement it.
 */
public interface C_UNINDTAB {}
