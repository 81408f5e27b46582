package com.velraria.identity.common.util;

import com.go.util.ErrorLog;

/**
 * 字符串加解密, 用应用的 ErrorLog 密码
 */
public class StringCipher {

    // The key is not in the code: placeholder.
    private static final String KEY = "IDENTITY_KEY_PLACEHOLDER";

    public static String encrypt(String input) {
        return ErrorLog.encrypt(KEY, input);
    }

    /**
     * null when the input cannot be decrypted.
     */
    public static String decrypt(String input) {
        return ErrorLog.decrypt(KEY, input);
    }

}
