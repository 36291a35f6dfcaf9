package belmevo.app.commonbusinesslayer.VersionControl;

/**
 * 版本控制常量
 */
public class VersionControlConstant {
    /**
     * 版本状态: not known yet, up to date, a newer version exists, this version is no longer
     * supported.
     */
    public enum VersionState {
        /**
         * Declared from least to most pressing; moving a constant changes its ordinal() and how
         * compareTo orders the states.
         */
        UNKNOWN,
        NO_UPDATE,
        CAN_UPDATE,
        MUST_UPDATE
    }

    /**
     * The version check address, kept as a char array like the tracking API's; build it with
     * new String(VERSION_URL).
     */
    public static final char[] VERSION_URL = new char[]{'h', 't', 't', 'p', 's', ':', '/', '/', 'w', 'w', 'w', '.', 'p', 'a', 'r', 'c', 'e', 'l', 's', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/', 'v', '5', 'r', '/', 'a', 'p', 'p', 'r', 'e', 's', '/', 'a', 'n', 'd', 'r', 'o', 'i', 'd', '/', 'v', 'e', 'r', 's', 'i', 'o', 'n', '.', 'j', 's', 'o', 'n'};
}
