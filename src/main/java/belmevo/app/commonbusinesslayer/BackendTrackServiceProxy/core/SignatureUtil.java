/*
 * Turns a string into an uppercase hex signature by hashing it with MD5, scrambling the
 * 32-character hex text and hashing that again. md5Hex relies on toHexString for encoding,
 * scramble relies on substring and repeatChar, and the only shared state is the constant hex
 * table.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 单号所携带的签名辅助类:
 * 签名计算方法：md5( 置换( md5(签名源串) ) )。
 */
public class SignatureUtil {
    private static final char[] HEX_DIGITS =
            new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String sign(String guid) {
        return md5Hex(scramble(md5Hex(guid)));
    }

    /**
     * Hashes the UTF-8 bytes; if MD5 or UTF-8 is unavailable it prints the stack trace and returns
     * an empty string instead of throwing.
     */
    private static String md5Hex(String guid) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] encryptStr;
            md.update(guid.getBytes("utf-8"));
            encryptStr = md.digest();
            return toHexString(encryptStr);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 按从 1 开始的位置取字符：超出末尾时返回剩余部分，否则只返回一个字符。
     */
    private static String substring(String s, int start, int length) {
        if (length == 0 || s == null) {
            return "";
        }

        int len = s.length();

        if (start > len) {
            return "";
        }

        if (start + length > len) {
            return s.substring(start - 1);
        } else {
            return s.substring(start - 1, start);
        }
    }

    /**
     * 置换算法
     * 逆序取字符，每个字符交替减去两个由长度算出的偏移量。
     */
    private static String scramble(String guid) {
        // For the 32-character MD5 hex text, 32 % 3 = 2, 32 % 6 = 2 and 32 % 9 = 5, so both
        // offsets are 7 and every character drops by 7, e.g. 'A' (65) becomes ':' (58); for length
        // 5 the offsets alternate between 7 and 10.
        int len = guid.trim().length();
        int iStart = len % 3;
        int iEnd = len % 6;
        iStart = iStart + len % 9;
        String result = "";

        for (int i = 1; i <= len; i++) {
            // Position len + 1 - i walks from the last character to the first; at i = 1 the
            // overflow branch of substring still yields just that last character.
            result += (char) (substring(guid, (len + 1) - i, 1).charAt(0) - iStart);
            //两个偏移量交替使用
            if (iStart == len % 3 + len % 9) {
                iStart = iEnd + len % 9;
            } else {
                iStart = len % 3 + len % 9;
            }
        }
        //用空格补齐被 trim 掉的位数
        return result + repeatChar(' ', guid.length() - len);
    }

    /**
     * 生成由同一字符重复组成的字符串。
     * @param c 要插入的字符
     * @param count 要重复的个数
     */
    private static String repeatChar(char c, int count) {
        StringBuilder result = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            result.append(c);
        }
        return result.toString();
    }

    //将bytes转换成大写的Hex字符串
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 and 0x0f removes the sign extension of negative bytes so each
            // index stays within 0 to 15; the byte 0xAB gives 'A' then 'B'.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }
}
