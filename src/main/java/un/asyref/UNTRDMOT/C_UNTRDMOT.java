package un.asyref.UNTRDMOT;

/**
 * Constants of the UN_TRD_MOT editor; the editor's classes implement it.
 */
public interface C_UNTRDMOT {}
