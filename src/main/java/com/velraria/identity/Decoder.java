/*
 * Thin wrappers over StringCipher.decrypt; decryptToString also Base64-decodes the decrypted text
 * into a string.
 */
package com.velraria.identity;

import com.velraria.identity.common.util.ExitLaterListener;

/**
 * 解码器
 */
public class Decoder {
    public String decrypt(String input) {

        return com.velraria.identity.common.util.StringCipher.decrypt(input);
    }

    public String decryptToString(String input) {

        String retString = null;
        String decrypted = com.velraria.identity.common.util.StringCipher.decrypt(input);

        // Returns null when the decrypted text is empty or is not valid Base64. The decoded bytes
        // become a String in the platform default charset.
        if (!ExitLaterListener.isEmpty(decrypted)) {
            try {
                byte[] decoded = android.util.Base64.decode(decrypted, android.util.Base64.DEFAULT);
                retString = new String(decoded);

            } catch (IllegalArgumentException e) {
                retString = null;
            }
        }
        return retString;
    }

}
