/*
 * Checks RC4.encryptRc4 and decryptRc4 as a pair: the ciphertext differs from the input, the same
 * key restores it, and a different key does not.
 */
package vos;

import static org.junit.Assert.*;

import org.junit.Test;

public class RC4Test
{
	@Test
	public void decryptWithTheSameKeyGivesTheInputBack() throws Exception
	{
		byte[] input = "8613800000000,100".getBytes("UTF-8");
		byte[] encrypted = RC4.encryptRc4(input, "secret key");
		assertFalse(java.util.Arrays.equals(input, encrypted));
		assertArrayEquals(input, RC4.decryptRc4(encrypted, "secret key"));
		assertFalse(java.util.Arrays.equals(input, RC4.decryptRc4(encrypted, "other key")));
	}
}
