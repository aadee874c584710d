/*
 * Computes MD5 digests of strings and writes bytes out as uppercase hexadecimal, with an optional
 * separator between bytes.
 */
package com.selvanex.teldedex.stt.speech;

import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Hashes the string's bytes in the platform default charset, so non-ASCII text depends on that
     * charset. Any exception, including the NullPointerException from a null source, returns null.
     */
    public static String md5(String source) {
        MessageDigest l_Digest;
        String l_Result = null;
        try {
            l_Digest = MessageDigest.getInstance("MD5");
            byte[] l_ByteArray = source.getBytes();
            l_Digest.update(l_ByteArray, 0, l_ByteArray.length);
            byte[] l_MD5Bytes = l_Digest.digest();

            l_Result = toHex(l_MD5Bytes, null);
        } catch (Exception e) {
            return null;
        }

        return l_Result;
    }


    private static final char[] HEX_CHARS = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. For {0x1F, 0xA0} with ":"
     * the result is 1F:A0. Needs at least one byte, since the trailing step always reads the last
     * index and throws on an empty array.
     */
    public static String toHex(byte[] bytes, String seperator) {
        StringBuilder l_Res = new StringBuilder(bytes.length * 2);
        /** length - 1 ,保证遍历完整个数组，同时不会因为分隔符,而让最后多一个,*/
        int i = 0;
        for (; i < bytes.length - 1; i++) {
            l_Res.append(HEX_CHARS[(bytes[i] & 0xF0) >>> 4]);//取高位
            l_Res.append(HEX_CHARS[(bytes[i] & 0x0F)]);//取低位
            if (seperator!=null)
            {
                l_Res.append(seperator);
            }
        }
        /** length - 1 个数字补齐，把最后一个数字没有加的补齐 */
        l_Res.append(HEX_CHARS[(bytes[i] & 0xF0) >>> 4]);
        l_Res.append(HEX_CHARS[(bytes[i] & 0x0F)]);
        return l_Res.toString();
    }
}
