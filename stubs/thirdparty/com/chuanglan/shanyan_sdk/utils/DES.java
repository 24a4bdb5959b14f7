// Stand-in for the ShanYan one-key-login SDK's DES helper: logs each call and does a plain DES decrypt.
package com.chuanglan.shanyan_sdk.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DES {
    public DES() {
    }

    public String decryptDES(String data, String key) {
        Log.d("DES", "decryptDES(" + data + ", <key>)");
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            // Keys are padded with '0' or cut to eight bytes. Any failure returns null.
            for (int i = key.getBytes(StandardCharsets.UTF_8).length; i < 8; i++) k[i] = '0';
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
