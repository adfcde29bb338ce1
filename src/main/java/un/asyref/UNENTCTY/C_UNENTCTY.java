package un.asyref.UNENTCTY;

/**
 * Constants of the UN_ENT_CTY editor; the editor's classes implement it.
 */
public interface C_UNENTCTY {}
