package un.asyref.UNPRFTAB;

/**
 * Constants of the UN_PRF_TAB editor; the editor's classes implement it.
 */
public interface C_UNPRFTAB {}
