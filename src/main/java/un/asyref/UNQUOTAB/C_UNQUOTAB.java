package un.asyref.UNQUOTAB;

/**
 * Constants of the UN_QUO_TAB editor; the editor's classes implement it.
 */
public interface C_UNQUOTAB {}
