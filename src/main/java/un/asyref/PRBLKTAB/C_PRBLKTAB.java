package un.asyref.PRBLKTAB;

/**
 * Constants of the PR_BLK_TAB editor; the editor's classes implement it.
 */
public interface C_PRBLKTAB {}
