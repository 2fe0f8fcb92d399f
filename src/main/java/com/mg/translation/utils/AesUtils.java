/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 without line breaks. Both methods take the key from getAesKey, which asks NativeLib for
 * the signature string and keeps at most its first 32 characters. Both also use the same fixed IV,
 * so decrypt reverses encrypt only where the same key is produced. Failures return null instead of
 * throwing.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AnalyticsReporter;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    /**
     * Shared IV for both directions; CBC needs exactly 16 bytes here.
     */
    public static final byte[] ivBytes = new String("uYfHR3ydBBnnI&K1").getBytes(StandardCharsets.UTF_8);
    /**
     * AES加密
     *
     * @param content 需要加密的内容
     * @return 加密后的内容
     */
    public static String encrypt(Context context, String content) {
        try {
            String keyStr = getAesKey(context);
            // getBytes with no charset uses the platform default, which is UTF-8 on Android; a
            // null content throws here and the method returns null.
            byte[] plainTextBytes = content.getBytes();
            byte[] keyBytes = keyStr.getBytes(StandardCharsets.UTF_8);//获得密钥的字节数组
            // AES accepts only 16, 24 or 32 key bytes; a 32-character ASCII key gives 32 bytes and
            // AES-256, while any other byte length makes init throw and the result null.
            SecretKeySpec keySpec =new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);//使用CBC模式，需要一个向量iv
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] cipherText = cipher.doFinal(plainTextBytes, 0, plainTextBytes.length);
            byte[] bytes = Base64.encode(cipherText,Base64.NO_WRAP);
            content = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            content = null;
        }
        return content;
    }

    /**
     * AES 解密
     *
     * @param content 需要解密的内容
     * @return 解密后的内容
     */
    public static String decrypt(Context context, String content) {
        if (TextUtils.isEmpty(content)){
            return null;
        }
        String keyStr = null;
        try {
            keyStr = getAesKey(context);
            SecretKeySpec keySpec = new SecretKeySpec(keyStr.getBytes(StandardCharsets.UTF_8), "AES");//获得密钥的字节数组
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);//使用CBC模式，需要一个向量iv
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // NO_WRAP matches the encoding in encrypt; a wrong key or damaged input makes doFinal
            // throw, which leads to the null return.
            byte[] bytes = Base64.decode(content, Base64.NO_WRAP);
            byte[] cipherText = cipher.doFinal(bytes,0, bytes.length);
            content = new String(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
            // content still holds the input here, since it is only overwritten after doFinal
            // succeeds.
            AnalyticsReporter.reportSignEvent(context,"decryptError","message:"+content+"\terror:"+e.getMessage());
            content = null;
        }
        return content;
    }

    public static String getAesKey(Context context){
        // If the native library did not load, this five-character value is kept; five bytes is not
        // a valid AES key length, so both methods then return null.
        String keyStr = "error";
        if (NativeLib.getInstance().isLoadSuccess()) {
            keyStr = NativeLib.getInstance().getSignature(context);
        }
        // Truncates a longer value, for example a 64-character signature to its first 32
        // characters; shorter values pass through unchanged.
        if(keyStr != null && keyStr.length() > 32) {
            keyStr = keyStr.substring(0,32);
        }
        return keyStr;
    }
}
