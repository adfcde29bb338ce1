package un.asyref.UNPRTTAB;

/**
 * Constants of the UN_PRT_TAB editor; the editor's classes implement it.
 */
public interface C_UNPRTTAB {}
