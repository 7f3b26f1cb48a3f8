// Stand-in for the string-hiding library's runtime (not served by any registry). It decodes nothing:
// every hidden string reads as the empty string.
package org.lsposed.lsparanoid;

public final class DeobfuscatorHelper {
    private DeobfuscatorHelper() {
    }

    /**
     * Ignores id and chunks and returns a fixed empty result, where LSParanoid rebuilds the hidden
     * string.
     */
    public static String getString(long id, String[] chunks) {
        return "";
    }
}
