package un.asyref.UNCUOMOT;

/**
 * Constants of the UN_CUO_MOT editor; the editor's classes implement it.
 */
public interface C_UNCUOMOT {}
