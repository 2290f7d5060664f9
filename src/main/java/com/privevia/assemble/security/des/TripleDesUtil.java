/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding. encrypt turns the
 * text into bytes, ciphers them and returns uppercase hex. decrypt parses that hex back into bytes
 * before deciphering. Both build the secret key from the given bytes through DESedeKeySpec, and
 * any failure is rethrown as IllegalStateException.
 */
package com.privevia.assemble.security.des;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 备注：3Des加密算法
 */
public final class TripleDesUtil {
    // placeholder key
    final static byte[] DEFAULT_KEY = new byte[16];
    // placeholder key
    static byte[] ALT_KEY = new byte[24];

    /**
     * 功能：用3DES加密
     *
     * @param plainText 要加密的数据
     * @param key      密钥, 24个字节长度的byte[]数组
     * @return 加密后的数据
     */
    public static String encrypt(String plainText, byte[] key) {
        String result = "";
        try {
            byte[] sourceBytes = plainText.getBytes();//转换为Byte类型
            // DESedeKeySpec reads the first 24 bytes of key and throws InvalidKeyException when
            // fewer are given, which reaches the caller as IllegalStateException.
            DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(key);//生成密钥
            SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(deSedeKeySpec);//创建密钥
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");//生成加密类
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);//设置为加密模式
            // Padding rounds the output up to whole 8-byte blocks: a 5-byte text becomes 8 bytes,
            // and an 8-byte text becomes 16 bytes, which is 32 hex characters.
            byte[] cipherByte = cipher.doFinal(sourceBytes);//进行最终加密
            result = toHex(cipherByte);//转换为16进制
        } catch (Exception e) {
            throw new IllegalStateException("3DES encrypt failed", e);
        }
        return result;
    }

    /**
     * 功能：用3DES解密
     *
     * @param cipherHex 要解密的数据
     * @param key      密钥, 24个字节长度的byte[]数组
     */
    public static String decrypt(String cipherHex, byte[] key) {
        String result = "";
        try {
            byte[] cipherByte;
            // 字符串转byte[]数组
            if (cipherHex.length() <= 0) {
                // For empty input cipherByte stays null, which doFinal rejects, so an empty string
                // ends in IllegalStateException.
                cipherByte = null;
            } else {
                // Each pair of hex digits forms one byte, for example "A3" gives 10*16+3 = 163,
                // stored as byte -93. A trailing odd digit is dropped by the length/2 count, and a
                // non-hex character throws NumberFormatException, which is wrapped below.
                cipherByte = new byte[cipherHex.length() / 2];
                for (int i = 0; i < cipherHex.length() / 2; i++) {
                    int high = Integer.parseInt(cipherHex.substring(i * 2, i * 2 + 1), 16);
                    int low = Integer.parseInt(cipherHex.substring(i * 2 + 1, i * 2 + 2), 16);
                    cipherByte[i] = (byte) (high * 16 + low);
                }
            }
            //初始化
            DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(key);
            SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(deSedeKeySpec);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);//设置为解密模式
            byte[] sourceBytes = cipher.doFinal(cipherByte);//进行最终解密
            // Uses the platform default charset, the same one getBytes used in encrypt.
            result = new String(sourceBytes);
        } catch (Exception e) {
            throw new IllegalStateException("3DES decrypt failed", e);
        }
        return result;
    }

    /**
     * 功能：按照 ASCII编码表对每个字节转换该字节的16进制值
     */
    private static String toHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes into 0 to 255, so -93 becomes 163, then "a3",
            // then "A3".
            String tmp = Integer.toHexString(bytes[i] & 0XFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            result.append(tmp.toUpperCase());
        }
        return result.toString(); //将 StringBuffer转换为字符串
    }

}
