package un.asyref.UNAGRTAB;

/**
 * Constants of the UN_AGR_TAB editor; the editor's classes implement it.
 */
public interface C_UNAGRTAB {}
