package un.asyref.UNDSCHS8;

/**
 * Constants of the UN_DSC_HS8 editor; the editor's classes implement it.
 */
public interface C_UNDSCHS8 {}
