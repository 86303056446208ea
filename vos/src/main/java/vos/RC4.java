package vos;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class RC4 {
	

	/*
	 * Descifra el objeto dado aplicando el metodo RC4 con la llave secreta como parametro.
	 * Retorna los bytes resultado del descifrado.
	 */
	public static byte[] decryptRc4(byte[] msg, String llaveRc4) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		byte[] buffer = new byte[16];
		// The platform default charset is used, so non-ASCII keys fold the same only on JVMs
		// sharing that charset.
		byte[] keyBytes = llaveRc4.getBytes();
		int	len = llaveRc4.getBytes().length;
		int index = 0;
		// Pliega los bytes de la llave sumandolos en una llave de 16 bytes
		for (int i=0; i < len; i++) {
			// floorMod keeps negative bytes in 0..15; the slot depends on the byte's value, not
			// its position: 'A' (65) goes to slot 1.
			index = Math.floorMod((int)keyBytes[i], 16);
			// Byte sums wrap: "AQ" puts 65+81=146 in slot 1, stored as -110.
			buffer[index] += (int) keyBytes[i];
		}
		SecretKeySpec keySpec = new SecretKeySpec( buffer, "RC4"); 
		Cipher c = Cipher.getInstance("RC4");
		c.init(Cipher.DECRYPT_MODE, keySpec);
		byte[] decrypted = c.doFinal(msg);
		
		
		return decrypted;
	}
	

	/*
	 * Encrypta el objeto dado aplicando el metodo RC4 con la llave secreta como parametro.
	 * Retorna los bytes resultado del cifrado.
	 */
	public static byte[] encryptRc4(byte[] contenido, String llaveRc4) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		byte[] buffer = new byte[16];
		byte[] keyBytes = llaveRc4.getBytes();
		int	len = llaveRc4.getBytes().length;
		int index = 0;
		// Pliega los bytes de la llave sumandolos en una llave de 16 bytes
		for (int i=0; i < len; i++) {
			index = Math.floorMod((int)keyBytes[i], 16);
			buffer[index] += (int) keyBytes[i];
		}
		// This folding must match decryptRc4, since RC4 decrypts by reapplying the same keystream.
		SecretKeySpec keySpec = new SecretKeySpec( buffer, "RC4"); 
		Cipher c = Cipher.getInstance("RC4");
		c.init(Cipher.ENCRYPT_MODE, keySpec);
		byte[] encrypted = c.doFinal(contenido);
		
		
		return encrypted;
	}

	

}
