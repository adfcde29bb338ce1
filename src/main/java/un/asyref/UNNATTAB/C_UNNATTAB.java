package un.asyref.UNNATTAB;

/**
 * Constants of the UN_NAT_TAB editor; the editor's classes implement it.
 */
public interface C_UNNATTAB {}
