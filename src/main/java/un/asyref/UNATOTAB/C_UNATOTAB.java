package un.asyref.UNATOTAB;

/**
 * Constants of the UN_ATO_TAB editor; the editor's classes implement it.
 */
public interface C_UNATOTAB {}
