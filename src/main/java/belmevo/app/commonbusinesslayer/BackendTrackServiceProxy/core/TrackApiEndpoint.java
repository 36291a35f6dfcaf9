package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

/**
 * 跟踪接口地址，以字符数组形式保存。
 */
public class TrackApiEndpoint {
    /**
     * The address is kept as a char array rather than a string literal. Build it with new
     * String(URL_CHARS), and never write into this public array.
     */
    public static final char[] URL_CHARS = new char[]{'h', 't', 't', 'p', 's', ':', '/', '/', 'a', 'p', 'i', '.', 'p', 'a', 'r', 'c', 'e', 'l', 's', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/', 'r', 'e', 's', 't', 'a', 'p', 'i', '/', 't', 'r', 'a', 'c', 'k'};

    /**
     * The tracking API address under the name the callers use; the same characters as URL_CHARS.
     */
    public static final char[] TRACK_URL = URL_CHARS;
}
