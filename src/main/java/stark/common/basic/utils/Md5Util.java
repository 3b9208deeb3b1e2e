/*
 * Returns the middle 16 hex characters of a string's MD5 digest, or null if MD5 is not available.
 */
package stark.common.basic.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
    public static String md5Middle16(String pwd) {
        String md5 = null;
        // A null pwd throws NullPointerException at getBytes, and that exception is not caught.
        try {
            // 使用平台的默认字符集将此 String 编码
            byte[] plainTextBytes = pwd.getBytes();
            // 使用指定的算法名称创建一个 MessageDigest 对象
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(plainTextBytes);
            //数组哈希值的字节数组，换成16进制的字符串
            StringBuffer hexValue = new StringBuffer();
            // 遍历字节数组，通过位运算 将字节转换成 16 进制
            for (byte b : digest) {
                // 将整数 转为16进制的字符串
                int val = b & 0xff;
                // Padding keeps two characters per byte, so 0x0a gives 0a and the full string is
                // always 32 characters long.
                if (val < 16) {
                    // 如果等于小于F的，往前补0
                    hexValue.append(0);
                }
                hexValue.append(Integer.toHexString(val));
            }
            md5 = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md5 != null) {
            // substring(8, 24) keeps characters 8 through 23, which are digest bytes 4 through 11.
            md5 = md5.substring(8, 24);
        }
        return md5;
    }
}
