package un.asyref.UNSHLTAB;

/**
 * Constants of the UN_SHL_TAB editor; the editor's classes implement it.
 */
public interface C_UNSHLTAB {}
