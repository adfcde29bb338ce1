package un.asyref.UNOFFTAB;

/**
 * Constants of the UN_OFF_TAB editor; the editor's classes implement it.
 */
public interface C_UNOFFTAB {}
