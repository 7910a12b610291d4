/*
 * Hex-encodes MD5 digests of a string's bytes in the platform default charset. encrypt32 yields 32
 * lowercase hex characters, encrypt16 takes the middle 16 of them, and getMD5 builds the same hex
 * by nibble lookup, choosing the letter case with a flag.
 */
package com.dorsaro.base.utils;

import java.security.MessageDigest;

public class EncryptUtil {
  /**
   * 获取32位小写MD5编码
   *
   * @param paramsArrayStr 需要加密的字符串
   * @return md5值
   */
  public static String encrypt32(String paramsArrayStr) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] encryContext = md.digest(paramsArrayStr.getBytes());
      StringBuilder buf = new StringBuilder();
      int temp = 0;
      for (int offset = 0; offset < encryContext.length; offset++) {
        temp = encryContext[offset];
        if (temp < 0) {
          // Java bytes are signed, so adding 256 maps -1 to 255, which prints as ff.
          temp += 256;
        }
        if (temp < 16) {
          // Values below 16 are padded to two digits, so 10 becomes 0a. This keeps the 16-byte
          // digest at 32 characters.
          buf.append("0");
        }
        buf.append(Integer.toHexString(temp));
      }
      return buf.toString();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * 获取16位MD5编码
   *
   * @param paramsArrayStr 需要加密的字符串
   * @return
   */
  public static String encrypt16(String paramsArrayStr) {
    // Characters 8 to 23, which are the hex of digest bytes 4 to 11.
    return encrypt32(paramsArrayStr).substring(8, 24);
  }

  /**
   * 获取32位MD5编码
   *
   * @param key
   * @param flag 控制大小写 1大写
   * @return
   */
  public static String getMD5(String key, int flag) {
    char[] cUp = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    char[] cDown = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    try {
      byte[] strTemp = key.getBytes();
      // 使用MD5创建MessageDigest对象
      MessageDigest mdTemp = MessageDigest.getInstance("MD5");
      mdTemp.update(strTemp);
      byte[] md = mdTemp.digest();
      int j = md.length;
      char str[] = new char[j * 2];
      int k = 0;
      for (int i = 0; i < j; i++) {
        byte byte0 = md[i];
        if (flag == 1) {
          // The byte widens to int with sign extension, and masking after the shift keeps only the
          // high nibble. Byte -1 therefore gives 0xF twice, written FF.
          str[k++] = cUp[(byte0 >>> 4) & 0xf];
          str[k++] = cUp[byte0 & 0xf];
        } else {
          str[k++] = cDown[(byte0 >>> 4) & 0xf];
          str[k++] = cDown[byte0 & 0xf];
        }

      }
      return new String(str);
    } catch (Exception e) {
      // Unlike encrypt32, any failure here yields null instead of an exception.
      return null;
    }
  }
}
