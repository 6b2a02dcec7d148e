/*
 * Thin wrappers over Bouncy Castle's Base64 encoder that convert strings or byte arrays to Base64
 * text and back, using the platform default charset for every String-to-byte and byte-to-String
 * step.
 */
package com.jalvirex.android.invest_ha.security;

public class Base64 {
	public static String encode(String plaintxt) {
		return new String(org.bouncycastle.util.encoders.Base64
				.encode(plaintxt.getBytes()));
	}

	public static String encode(byte[] plaintxt) {
		return new String(org.bouncycastle.util.encoders.Base64
				.encode(plaintxt));
	}

	public static byte[] decode(String plaintxt) {
		return org.bouncycastle.util.encoders.Base64.decode(plaintxt
				.getBytes());
	}

}
