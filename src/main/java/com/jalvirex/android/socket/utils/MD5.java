/*
 * Hashes the string's UTF-8 bytes with the standard MD5 digest and writes each byte as two
 * uppercase hex digits, high half first, giving 32 characters. A missing algorithm or charset is
 * rethrown unchecked.
 */
package com.jalvirex.android.socket.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 * <p>
 *   将字符串（UTF-8字节）的MD5摘要转换为32位大写十六进制字符串
 * </p>
 */
public class MD5
{
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * 计算字符串的MD5摘要
	 * @param str 原字符串
	 * @return 32位大写十六进制字符串
	 */
	public String getMD5ofStr(String str)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			char[] hex = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++)
			{
				// The mask removes sign extension: byte -91 shifted right by 4 gives -6, and the
				// mask then gives 10.
				hex[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
				hex[i * 2 + 1] = HEX[digest[i] & 0x0F];
			}
			return new String(hex);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

}
