package un.asyref.UNPRFCTY;

/**
 * Constants of the UN_PRF_CTY editor; the editor's classes implement it.
 */
public interface C_UNPRFCTY {}
