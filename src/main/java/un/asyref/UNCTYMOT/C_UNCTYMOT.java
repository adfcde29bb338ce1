package un.asyref.UNCTYMOT;

/**
 * Constants of the UN_CTY_MOT editor; the editor's classes implement it.
 */
public interface C_UNCTYMOT {}
