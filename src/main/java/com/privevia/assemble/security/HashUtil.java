package com.privevia.assemble.security;

import com.privevia.assemble.log.Logger;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 备注：Hash 加密算法
 */
public final class HashUtil {
	
    public enum HashType {
        MD5 (md5Algorithm),
        SHA1 (sha1Algorithm);
	
    
        private String algorithm;
	
        HashType(String algorithm) {
            this.algorithm = algorithm;
        }
	
        @Override public final String toString() {
        	return algorithm;
        }
    }
    
    static String md5Algorithm = "MD5";
    static String sha1Algorithm = "SHA1";
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    

    /**
     * Transforms binary data into a readable string
     *
     * @param binaryData binary data
     * @return hex string
     */
    private static String binaryToHex(byte[] binaryData) {
        StringBuilder buffer = new StringBuilder(binaryData.length * 2);

        for (int i = 0; i < binaryData.length; i++) {
            buffer.append(Character.forDigit((binaryData[i] & 0xF0) >> 4, 16));
            buffer.append(Character.forDigit(binaryData[i] & 0x0F, 16));
        }

        return buffer.toString();
    }
	
    /**
     * Generates a hash checksum using the provided algorithm on the input data
     *
     * @param data        input data
     * @param algorithm   hash algorithm
     * @return hex string
     */
    public static String hash(String data, String algorithm) {

        byte[] hash = null;
        Logger.debug("getHashCode = " + data + " type = " + algorithm);
        
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] dataBytes = data.getBytes(Charset.forName("UTF-8"));
            digest.update(dataBytes);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        
        String result = binaryToHex(hash);
        Logger.debug("result = " + result);

        return result;
    }

}
