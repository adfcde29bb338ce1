package un.asyref.UNWHSTAB;

/**
 * Constants of the UN_WHS_TAB editor; the editor's classes implement it.
 */
public interface C_UNWHSTAB {}
