package un.asyref.UNPRPTAB;

/**
 * Constants of the UN_PRP_TAB editor; the editor's classes implement it.
 */
public interface C_UNPRPTAB {}
