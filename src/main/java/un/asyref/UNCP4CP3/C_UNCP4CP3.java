package un.asyref.UNCP4CP3;

/**
 * Constants of the UN_CP4_CP3 editor; the editor's classes implement it.
 */
public interface C_UNCP4CP3 {}
