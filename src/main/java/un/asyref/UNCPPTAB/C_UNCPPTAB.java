package un.asyref.UNCPPTAB;

/**
 * Constants of the UN_CPP_TAB editor; the editor's classes implement it.
 */
public interface C_UNCPPTAB {}
