/*
 * Thin wrappers over StringCipher encrypt and decrypt.
 */
package com.velraria.identity;

/**
 * 编码器
 */
public class Encoder {

    public String encrypt(String input) {

        return com.velraria.identity.common.util.StringCipher.encrypt(input);
    }

    public String encryptBytes(byte[] bytesInput) {

        // Bytes are Base64-encoded with NO_WRAP first, so the text passed to the cipher has no
        // line breaks.
        return com.velraria.identity.common.util.StringCipher.encrypt(android.util.Base64.encodeToString(bytesInput, android.util.Base64.NO_WRAP));
    }

    public String decrypt(String input) {

        return com.velraria.identity.common.util.StringCipher.decrypt(input);
    }

}
