package un.asyref.UNSHDCAR;

/**
 * Constants of the UN_SHD_CAR editor; the editor's classes implement it.
 */
public interface C_UNSHDCAR {}
