/*
 * Encrypts and decrypts strings with Triple DES (DESede, ECB, PKCS5 padding) and carries
 * ciphertext as uppercase hex. encrypt turns the text into bytes, pads the key to 24 bytes,
 * ciphers and hex-encodes. decrypt reverses each step and returns null when any step throws. The
 * one-argument overloads supply a fixed key string. toSpacedHex and fromHex form a separate
 * space-separated hex codec that does not touch the cipher.
 */
package com.galtadex.huanghk.utils;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesUtils {
	private static final String ALGORITHM = "DESede"; // 定义 加密算法
	private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

	public static byte[] encrypt3DES(byte[] input, byte[] key)
			throws Exception {
		SecureRandom sr = new SecureRandom();
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey secretKey = keyFactory.generateSecret(dks);
		c.init(Cipher.ENCRYPT_MODE, secretKey, sr);
		return c.doFinal(input);
	}

	/**
	 * @param origin
	 *            要加密的字符串
	 * @param key
	 *            密钥
	 */
	public static String encrypt(String origin, String key) {
		byte[] encryptResult = null;
		try {
			// getBytes uses the platform default charset, as does new String in decrypt, so both
			// sides must run with the same default.
			encryptResult = encrypt3DES(origin.getBytes(),
					padKey(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return toHex(encryptResult);
	}

	/**
	 * @param text
	 *            要解密的字符串
	 * @param key
	 *            密钥
	 */
	public static String decrypt(String text, String key) {
		byte[] decryptResult = null;
		try {
			decryptResult = decrypt3DES(hexToBytes(text),
					padKey(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null signals failure, for example a wrong key, malformed hex or bad padding.
		return decryptResult == null ? null : new String(decryptResult);
	}
	/**
	 * Always yields 24 bytes: a 3-byte key becomes those bytes plus 21 zeros, and a 30-byte key
	 * keeps only its first 24.
	 */
	private static byte[] padKey(String key){
		byte[] keyBytes = key.getBytes();
		byte[] bKey = new byte[24];
		if(keyBytes.length < 24){
			System.arraycopy(keyBytes, 0, bKey, 0, keyBytes.length);
		} else {
			System.arraycopy(keyBytes, 0, bKey, 0, 24);
		}
		return bKey;
	}

	private static byte[] decrypt3DES(byte[] input, byte[] key)
			throws Exception {
		SecureRandom sr = new SecureRandom();
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey secretKey = keyFactory.generateSecret(dks);
		c.init(Cipher.DECRYPT_MODE, secretKey, sr);
		return c.doFinal(input);
	}
	private static String toHex(byte input[]) {
		StringBuffer output = new StringBuffer(input.length * 2);
		for (int i = 0; i < input.length; i++) {
			// Masking removes sign extension, so byte -1 becomes 255, printed as ff and uppercased
			// to FF; values below 16 get a leading zero.
			int current = input[i] & 0xff;
			String str = Integer.toHexString(current);
			if (str.length() == 1) {
				output.append("0" + str);
			} else {
				output.append(str);
			}
		}
		return output.toString().toUpperCase();
	}

	private static byte hexPairToByte(String s1, String s2)
	{
	    byte b;
	    b = Byte.decode("0x" + s1).byteValue();
	    // The high digit is shifted into the upper nibble and the low digit ORed in: 7 and F give
	    // 0x70 | 0x0F = 0x7F.
	    b <<= 4;
	    b |= Byte.decode("0x" + s2).byteValue();
	    return b;
	}
	private static byte[] hexToBytes(String text)
	{
	    int len = text.length();
	    // An odd-length input drops its last character.
	    byte[] byteData = new byte[len/2];
	    for (int i= 0 ; i < len/2; i++)
	    {
	        byteData[i] = hexPairToByte(text.substring(i*2, i*2+1),text.substring(i*2+1, i*2+2));
	    }
	    return byteData;
	}
	public static String encrypt(String str) {
		return encrypt(str, "YOUR_3DES_KEY_HERE");
	}
	public static String decrypt(String str) {
		return decrypt(str, "YOUR_3DES_KEY_HERE");
	}

	public static void main(String[] args) {
		System.out.println("解密后："+encrypt("sdfsdf"));
		System.out.println("解密："+decrypt(encrypt("sdfsdf")));
	}

	private static final String HEX_CHARS = "0123456789ABCDEF";
	public static String toSpacedHex( String text )
	{
		byte[] rawData = text.getBytes();

		StringBuilder hex = new StringBuilder( 2 * rawData.length );

		// Each byte becomes two digits plus a separator between bytes: text AB gives bytes 0x41
		// 0x42 and output 41 42.
		for ( int i = 0; i < rawData.length; i++ ) {
			int first4 = (rawData[i] & 0xf);
			hex.append(HEX_CHARS.charAt( (rawData[i] & 0xf0) >> 4 ));
			hex.append(HEX_CHARS.charAt( (rawData[i] & 0xf) >> 0 ));
			if (i != rawData.length - 1 ){
				hex.append(" ");
			}

		}
		return hex.toString();
	}
	public static String fromHex( String hex )
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length()/2);
		// Steps three characters per byte, two digits and a space, matching toSpacedHex output;
		// only uppercase digits are found in HEX_CHARS.
		for ( int i = 0; i < hex.length(); i+=3 ) {
			bos.write( (HEX_CHARS.indexOf( hex.charAt(i) ) << 4 | HEX_CHARS.indexOf( hex.charAt(i+1) ) ) );
		}
		return new String(bos.toByteArray());
	}
}
