/*
 * Decrypts byte arrays with a fixed RSA public key, held as an exponent and a modulus, through one
 * shared instance reached by instance(). The Cipher is created once in the private constructor and
 * is re-initialized with the rebuilt public key on every decrypt call.
 */
package com.telbedex.platform.common;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSATelbedex {
	private BigInteger publicExponent = new BigInteger("65537");
	private BigInteger modulus = new BigInteger(
			"87865503132502488282984334346074075569932419888112422637865339329047722624166492951900670880994009505350588609528510392917433781452763851652852596236191660598057397658094584976143072949877101966967500818187668614075210040506849208179360409806415627224590107971534620690649124769690017237941797585716059250043");

	private Cipher cipher;

	private static RSATelbedex sharedInstance = new RSATelbedex();

	private RSATelbedex() {
		try {
			cipher = Cipher.getInstance("RSA");
		} catch (NoSuchPaddingException noSuchPaddingException) {
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
		}
	}

	public static RSATelbedex instance() {
		return sharedInstance;
	}

	/**
	 * Decrypting with a public key recovers data made with the matching private key. doFinal
	 * handles a single block, so input longer than the modulus allows raises
	 * IllegalBlockSizeException, and bad padding raises BadPaddingException.
	 */
	public byte[] decrypt(byte[] indata) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException {
		RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus,
				publicExponent);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		keyFactory.generatePublic(rsaPublicKeySpec);
		cipher.init(Cipher.DECRYPT_MODE, keyFactory
				.generatePublic(rsaPublicKeySpec));
		return cipher.doFinal(indata);
	}
}
