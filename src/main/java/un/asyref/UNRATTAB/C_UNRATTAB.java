package un.asyref.UNRATTAB;

/**
 * Constants of the UN_RAT_TAB editor; the editor's classes implement it.
 */
public interface C_UNRATTAB {}
