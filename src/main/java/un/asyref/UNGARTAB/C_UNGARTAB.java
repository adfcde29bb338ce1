package un.asyref.UNGARTAB;

/**
 * Constants of the UN_GAR_TAB editor; the editor's classes implement it.
 */
public interface C_UNGARTAB {}
