package un.asyref.UNTIRCTY;

/**
 * Constants of the UN_TIR_CTY editor; the editor's classes implement it.
 */
public interface C_UNTIRCTY {}
