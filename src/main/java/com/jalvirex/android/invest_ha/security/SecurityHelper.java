/*
 * Blowfish encryption and decryption of strings with one static key, carrying the ciphertext as
 * Base64 text, plus a helper that renders bytes as hex. encrypt and decrypt each build a new key
 * spec and Cipher on every call, so they share no cipher state between calls. decrypt reverses
 * encrypt only when both run with the same sKey and the same platform default charset, since both
 * turn strings into bytes with that charset.
 */
package com.jalvirex.android.invest_ha.security;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecurityHelper {
	private static final String ALGORITM = "Blowfish";

	private static String sKey = "YOUR_BLOWFISH_KEY";

	public SecurityHelper() {
	}

	/**
	 * @param plainText   需要加密的字串
	 * @return 加密之后Base64字串
	 * @throws GeneralSecurityException
	 */
	public static String encrypt(final String plainText)
			throws GeneralSecurityException {
		SecretKey secret_key = new SecretKeySpec(sKey.getBytes(), ALGORITM);
		Cipher cipher = Cipher.getInstance(ALGORITM);
		cipher.init(Cipher.ENCRYPT_MODE, secret_key);
		final byte [] bytes = cipher.doFinal(plainText.getBytes());
		return (Base64.encode(bytes));
	}

	/**
	 * @param encryptedText 加密的Base64字串
	 * @return 解密之后的明文
	 * @throws GeneralSecurityException
	 */
	public static String decrypt(final String encryptedText)
			throws GeneralSecurityException {
		SecretKey secret_key = new SecretKeySpec(sKey.getBytes(), ALGORITM);
		Cipher cipher = Cipher.getInstance(ALGORITM);
		cipher.init(Cipher.DECRYPT_MODE, secret_key);
		byte[] encrypted_bytes = Base64.decode(encryptedText);
		byte[] decrypted_bytes = cipher.doFinal(encrypted_bytes);
		return new String(decrypted_bytes);
	}

	/**
	 * Returns null for null input, otherwise two lowercase hex digits per byte. For example, bytes
	 * {0x0A, 0xFF} give "0aff", because toHexString drops the leading zero that the first branch
	 * adds back.
	 */
	public static String bytesToHex(byte[] data) {
		if (data == null) {
			return null;
		} else {
			int len = data.length;
			String encdata = "";
			for (int i = 0; i < len; i++){
				// Masking with 0xFF maps a negative byte into the range 0 to 255, so (byte)-1
				// becomes 255 and prints as "ff" rather than a sign-extended value.
				if (((int) data[i] & 0xFF) < 0x10) {
					encdata += "0"
							+ Integer.toHexString((0xFF & data[i]));
				} else {
					encdata += Integer.toHexString((0xFF & data[i]));
				}
			}
			return encdata;
		}
	}
}
