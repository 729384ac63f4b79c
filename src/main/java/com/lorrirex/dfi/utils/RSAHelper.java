/*
 * Encrypts a string with a built-in RSA public key and returns the ciphertext as single-line
 * Base64.
 */
package com.lorrirex.dfi.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密（RSA/ECB/PKCS1Padding，结果Base64）
 */
public class RSAHelper {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXorGbxVVgquVb5OoocDNhAKd+luT+D8piSD8Q4jugslYVFXdyE46v53uA4x1HLicFHmCAZWxT4x0vBoEQFjYrjb3l0bIBNpXcitXUjDk1cPsh5dkxOmmLfmYAfT6hYUW+Cm1puHbMacn2gKXUcu6dYVeSo2coSh1s+wiaXrDoUwIDAQAB";

    public static String enCryptRSA(String data) {
        try {
            // The key is Base64 of an X.509-encoded public key, decoded and parsed again on every
            // call.
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            // PKCS#1 padding adds random bytes, so the same input gives a different result on each
            // call. The UTF-8 input may be at most the modulus size minus 11 bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including input that is too long, becomes an unchecked exception.
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
