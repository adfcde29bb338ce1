package un.asyref.UNCPRTAB;

/**
 * Constants of the UN_CPR_TAB editor; the editor's classes implement it.
 */
public interface C_UNCPRTAB {}
