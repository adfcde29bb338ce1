package un.asyref.UNBUDTAB;

/**
 * Constants of the UN_BUD_TAB editor; the editor's classes implement it.
 */
public interface C_UNBUDTAB {}
