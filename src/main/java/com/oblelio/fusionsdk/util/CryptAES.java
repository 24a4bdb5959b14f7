/*
 * Decrypts Base64 text with a string AES key.
 */
package com.oblelio.fusionsdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，密文为 Base64；解密失败返回 null
 */
public class CryptAES {

    public static String AES_Decrypt(String key, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used directly, so the key must come to 16, 24 or 32 bytes.
            // Any other length throws, and the method then returns null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            JyLog.e("AES_Decrypt exception=" + e.getMessage(), e);
            return null;
        }
    }
}
