package un.asyref.UNCMPTAB;

/**
 * Constants of the UN_CMP_TAB editor; the editor's classes implement it.
 */
public interface C_UNCMPTAB {}
