/*
 * Holds the null-or-empty string test used by the identity code.
 */
package com.velraria.identity.common.util;

public class ExitLaterListener {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

}
