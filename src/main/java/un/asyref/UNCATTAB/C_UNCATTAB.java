package un.asyref.UNCATTAB;

/**
 * Constants of the UN_CAT_TAB editor; the editor's classes implement it.
 */
public interface C_UNCATTAB {}
